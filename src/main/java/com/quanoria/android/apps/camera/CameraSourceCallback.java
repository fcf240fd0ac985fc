/*
 * Zero-argument callback whose code chooses what it hands to $onSelect: an empty string after
 * calling B with an event name, one of three DataSource values, or a new camera property.
 */
package com.quanoria.android.apps.camera;

import com.quanoria.android.barometer.datasource.DataSource;
import com.evritec.osmandcompose.CameraProperty;
import com.evritec.osmandcompose.CameraState;

import org.osmdroid.util.GeoPoint;

import kotlin.Unit;

public final class CameraSourceCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final int code;

    public CameraSourceCallback(kotlin.jvm.functions.Function1 onSelect, int code) {
        this.code = code;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Codes 1 to 3 map to NMEA, GPS and BLUETOOTH in that order. Every code from 4 upward
        // takes the default branch.
        switch (this.code) {
            case 0:
                D4.c_2.S0.getClass();
                D6.a_2.B(D4.a_2.c, "ActionCameraNext");
                this.$onSelect.invoke("");
                break;
            case 1:
                this.$onSelect.invoke(DataSource.NMEA);
                break;
            case 2:
                this.$onSelect.invoke(DataSource.GPS);
                break;
            case 3:
                this.$onSelect.invoke(DataSource.BLUETOOTH);
                break;
            default:
                // Builds the initial map camera, lets the callback adjust it and wraps it in a state
                CameraProperty property = new CameraProperty(new GeoPoint(0.0d, 0.0d), 5.0d, 1000L, null);
                this.$onSelect.invoke(property);
                // Only this branch returns a CameraState, built on the same property object that
                // was passed to the callback. All other codes return Unit.
                return new CameraState(property);
        }
        return Unit.INSTANCE;
    }
}
