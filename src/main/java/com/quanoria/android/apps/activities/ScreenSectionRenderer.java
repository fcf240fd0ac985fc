/*
 * Wraps the MorePickerSheetContent composable as a Compose content function, storing its enabled
 * flag, change callback, two actions and change flags at construction. Both variant branches make
 * the identical call, so the variant value does not change what is drawn.
 */
package com.quanoria.android.apps.activities;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenSectionRenderer implements Function2<Object, Object, Object> {
    public final int variant;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public ScreenSectionRenderer(boolean enabled, Function1 onChange, Function0 firstAction, Function0 secondAction, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onChange = onChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The lowest bit is forced on, so changed 2 is passed as 3.
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MorePickerSheetUtils.MorePickerSheetContent(this.enabled, this.onChange, this.firstAction, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here and behaves exactly like variant 0.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                MorePickerSheetUtils.MorePickerSheetContent(this.enabled, this.onChange, this.firstAction, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
