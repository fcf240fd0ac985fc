/*
 * Runs a state change and then the onConfirm callback, with the kind of change chosen by variant;
 * every branch calls onConfirm last and returns Unit.
 */
package com.quanoria.android.apps.settings;

import com.quanoria.android.barometer.datasource.BluetoothDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsToggleAction implements Function0 {
    // Selects which of the merged action bodies runs.
    public final int variant;
    public final Function0 onConfirm;
    public final androidx.compose.runtime.MutableState dialogVisible;

    public SettingsToggleAction(Function0 onConfirm, androidx.compose.runtime.MutableState dialogVisible, int variant) {
        this.variant = variant;
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 both set the state to false before the callback.
            case 0:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 1:
                this.dialogVisible.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 2:
                // Flips the stored Boolean, e.g. true becomes false and false becomes true; the
                // cast and unboxing require a non-null Boolean in the state, or a
                // NullPointerException is thrown before onConfirm runs.
                androidx.compose.runtime.MutableState state = this.dialogVisible;
                boolean toggled = !((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(toggled));
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 3:
                // Variant 3 and the default branch leave the update to BluetoothDialogs, passing
                // false through setOpen or setVisible respectively.
                BluetoothDialogs.setOpen(this.dialogVisible, false);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            default:
                BluetoothDialogs.setVisible(this.dialogVisible, false);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
        }
    }
}
