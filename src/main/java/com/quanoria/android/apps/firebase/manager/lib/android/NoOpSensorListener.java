/*
 * Sensor listener whose two callbacks, for accuracy changes and for new readings, both return at
 * once without reading their arguments.
 */
package com.quanoria.android.apps.firebase.manager.lib.android;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class NoOpSensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
    }
}
