/*
 * Recomposition entry for one of nine dialog or field composables, chosen by index. The Compose
 * runtime calls invoke with a Composer and an int, and the object replays the stored callback,
 * onClick and modifier into the chosen composable. Indexes 0 to 7 pick fixed targets, and every
 * other value falls to SettingsNumber. The stored changedBits, not the int the runtime passes,
 * supplies the composable's changed flags.
 */
package com.quanoria.android.apps.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsComposableInvoker implements Function2 {
    /**
     * Selects the target. Only 0 to 7 are matched explicitly, so 8, -1 or any other value runs the
     * default branch.
     */
    public final int index;
    /**
     * Passed as the first argument to every target.
     */
    public final Function1 callback;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * ORed with 1 on every invocation before going through c_2.e0; for example 4 becomes 5 and 5
     * stays 5.
     */
    public final int changedBits;

    // Recomposes the composable picked by index with the same arguments.
    @Override
    public final Object invoke(Object o1, Object o2) {
        // o1 must be a Composer and o2 a non-null Integer, or the cast or unboxing throws before
        // any composable runs. The unboxed int is overwritten at once, so its value has no effect.
        switch (index) {
            // All nine branches pass the same three stored values in the same order, so each
            // target must take callback, onClick, modifier, Composer and flags.
            case  0: { androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) o1; int changed0 = ((Integer) o2).intValue(); changed0 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc0 = this.onClick; androidx.compose.ui.Modifier mod0 = this.modifier; SettingDialogKt.SettingDialog(this.callback, oc0, mod0, composer0, changed0); return Unit.INSTANCE; }
            case  1: { androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) o1; int changed1 = ((Integer) o2).intValue(); changed1 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc1 = this.onClick; androidx.compose.ui.Modifier mod1 = this.modifier; PickerDialogKt.PickerDialog(this.callback, oc1, mod1, composer1, changed1); return Unit.INSTANCE; }
            case  2: { androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o1; int changed2 = ((Integer) o2).intValue(); changed2 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc2 = this.onClick; androidx.compose.ui.Modifier mod2 = this.modifier; ChoiceDialogKt.ChoiceDialog(this.callback, oc2, mod2, composer2, changed2); return Unit.INSTANCE; }
            case  3: { androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) o1; int changed3 = ((Integer) o2).intValue(); changed3 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc3 = this.onClick; androidx.compose.ui.Modifier mod3 = this.modifier; OptionDialogKt.OptionDialog(this.callback, oc3, mod3, composer3, changed3); return Unit.INSTANCE; }
            case  4: { androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) o1; int changed4 = ((Integer) o2).intValue(); changed4 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc4 = this.onClick; androidx.compose.ui.Modifier mod4 = this.modifier; HeightPickerDialogKt.HeightPickerDialog(this.callback, oc4, mod4, composer4, changed4); return Unit.INSTANCE; }
            case  5: { androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) o1; int changed5 = ((Integer) o2).intValue(); changed5 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc5 = this.onClick; androidx.compose.ui.Modifier mod5 = this.modifier; WeightPickerDialogKt.WeightPickerDialog(this.callback, oc5, mod5, composer5, changed5); return Unit.INSTANCE; }
            case  6: { androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) o1; int changed6 = ((Integer) o2).intValue(); changed6 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc6 = this.onClick; androidx.compose.ui.Modifier mod6 = this.modifier; SettingsDialogs.SettingsDialog(this.callback, oc6, mod6, composer6, changed6); return Unit.INSTANCE; }
            case  7: { androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) o1; int changed7 = ((Integer) o2).intValue(); changed7 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc7 = this.onClick; androidx.compose.ui.Modifier mod7 = this.modifier; ValueDialogKt.ValueDialog(this.callback, oc7, mod7, composer7, changed7); return Unit.INSTANCE; }
            // Reached for index 8 and for any value outside 0 to 7, negative ones included.
            default: { androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) o1; int changed8 = ((Integer) o2).intValue(); changed8 = androidx.compose.runtime.c_2.e0(this.changedBits | 1); Function0 oc8 = this.onClick; androidx.compose.ui.Modifier mod8 = this.modifier; SettingsFieldsKt.SettingsNumber(this.callback, oc8, mod8, composer8, changed8); return Unit.INSTANCE; }
        }
    }

    /**
     * Argument order differs from field order, with index coming last here.
     */
    public SettingsComposableInvoker(Function1 callback, Function0 onClick, androidx.compose.ui.Modifier modifier, int changedBits, int index) {
        this.index = index;
        this.callback = callback;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }
}
