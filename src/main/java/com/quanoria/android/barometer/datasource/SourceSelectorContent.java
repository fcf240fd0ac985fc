/*
 * Holds the arguments for BluetoothDialogsKt.ConnectedDeviceDialog until a Composer is available.
 * The constructor stores the enabled flag, the title value, two callbacks, the modifier and the
 * change flags, and invoke forwards them in that order with the Composer and returns Unit.
 */
package com.quanoria.android.barometer.datasource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SourceSelectorContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    public final R5.b_2 title;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * This is the second callback, passed to the dialog right after onAction, so swapping the two
     * constructor arguments swaps their roles.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;

    public SourceSelectorContent(boolean enabled, R5.b_2 title, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 onDismiss, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.title = title;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // mode 0 and all other values lead to the same dialog call with the same arguments.
        switch (mode) {
            case 0:
                // Casts obj to Composer and leaves obj2 unread. changed is passed with bit 0 set,
                // so 10 becomes 11.
                BluetoothDialogsKt.ConnectedDeviceDialog(this.enabled, this.title, this.onAction, this.onDismiss, this.modifier, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                BluetoothDialogsKt.ConnectedDeviceDialog(this.enabled, this.title, this.onAction, this.onDismiss, this.modifier, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
