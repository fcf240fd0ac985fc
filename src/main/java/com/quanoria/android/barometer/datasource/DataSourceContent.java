/*
 * Wraps a call to BluetoothDialogsKt.BluetoothSelectorDialog in a two-argument function. The
 * constructor captures every argument the dialog needs, and invoke passes them on together with
 * the Composer it receives, then returns Unit.
 */
package com.quanoria.android.barometer.datasource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DataSourceContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final BluetoothDataSource items;
    /**
     * These are the Compose change flags captured at construction; invoke only passes them on,
     * with bit 0 added.
     */
    public final int changed;

    public DataSourceContent(boolean enabled, kotlin.jvm.functions.Function1 state, kotlin.jvm.functions.Function0 onClick, Modifier modifier, BluetoothDataSource items, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result does not depend on mode: 0 and every other value make the identical call.
        switch (mode) {
            case 0:
                // obj must be a Composer, or the cast throws ClassCastException, and obj2 is not
                // read. The flags go to c_2.e0 with bit 0 set, so 4 becomes 5 and 5 stays 5.
                BluetoothDialogsKt.BluetoothSelectorDialog(this.enabled, this.state, this.onClick, this.modifier, this.items, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                BluetoothDialogsKt.BluetoothSelectorDialog(this.enabled, this.state, this.onClick, this.modifier, this.items, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
