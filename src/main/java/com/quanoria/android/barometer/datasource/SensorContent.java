/*
 * Packs the arguments of ConnectionDialogsKt.ConnectionDialog into a two-argument function. The
 * constructor stores the enabled flag, the click callback, the modifier, the location data source
 * and the change flags. invoke replays them with the Composer it receives and returns Unit.
 */
package com.quanoria.android.barometer.datasource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SensorContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final LocationDataSource state;
    public final int changed;

    public SensorContent(boolean enabled, kotlin.jvm.functions.Function0 onClick, Modifier modifier, LocationDataSource state, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // mode 0 and every other value make the same call, so the output does not vary with mode.
        switch (mode) {
            case 0:
                // Casts obj to Composer and never reads obj2. changed is passed with bit 0 set, so
                // 0 becomes 1 and odd values stay unchanged.
                ConnectionDialogsKt.ConnectionDialog(this.enabled, this.onClick, this.modifier, this.state, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ConnectionDialogsKt.ConnectionDialog(this.enabled, this.onClick, this.modifier, this.state, (Composer) obj, androidx.compose.runtime.c_2.e0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
