/*
 * Defers a call to BluetoothDialogsKt.BluetoothSourceDialog. The constructor captures the enabled
 * flag, the click callback, the modifier and the DataSourceViewModel. invoke supplies the Composer
 * given as its first argument and returns Unit.
 */
package com.quanoria.android.barometer.datasource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SourceScreenContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final DataSourceViewModel content;
    public final int changed;

    public SourceScreenContent(boolean enabled, kotlin.jvm.functions.Function0 onClick, Modifier modifier, DataSourceViewModel content, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are identical, so any mode value renders the same source dialog.
        switch (mode) {
            case 0:
                // obj has to be a Composer for the cast to succeed, and obj2 is unused. The stored
                // changed value is ORed with 1 before c_2.e0, so 8 becomes 9.
                BluetoothDialogsKt.BluetoothSourceDialog(this.enabled, this.onClick, this.modifier, this.content, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                BluetoothDialogsKt.BluetoothSourceDialog(this.enabled, this.onClick, this.modifier, this.content, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
