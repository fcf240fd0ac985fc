/*
 * Captures the arguments of DataSourceDialogsKt.DataSourceDialog in a two-argument function.
 * invoke passes the enabled and selected flags, the click callback, the modifier and the
 * DataSourceViewModel held in onChange, together with the Composer it receives, and returns Unit.
 */
package com.quanoria.android.barometer.datasource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SourceToggleContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    /**
     * Goes to the dialog as its second argument, directly after enabled, so the two booleans must
     * not be swapped at construction.
     */
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final DataSourceViewModel onChange;
    public final int changed;

    public SourceToggleContent(boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, Modifier modifier, DataSourceViewModel onChange, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode value, 0 or otherwise, produces the same dialog call.
        switch (mode) {
            case 0:
                // obj is cast to Composer, and obj2 is ignored. changed is ORed with 1 before
                // c_2.e0, so 12 becomes 13 and 13 stays 13.
                DataSourceDialogsKt.DataSourceDialog(this.enabled, this.selected, this.onClick, this.modifier, this.onChange, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                DataSourceDialogsKt.DataSourceDialog(this.enabled, this.selected, this.onClick, this.modifier, this.onChange, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
