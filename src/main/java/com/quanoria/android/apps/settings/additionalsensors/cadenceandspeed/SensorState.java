/*
 * Marker type with no methods; ConnectedState implements it.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed;

public interface SensorState {
}
