/*
 * Wraps one CadenceAndSpeedUI as a SensorState value. Equality and hash code delegate to data, so
 * two instances match when their data does; a null data makes hashCode throw NullPointerException.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed;

import app.sytavia.ui.CadenceAndSpeedUI;

public final class ConnectedState implements SensorState {
    public final CadenceAndSpeedUI data;

    public ConnectedState(CadenceAndSpeedUI dataPair) {
        this.data = dataPair;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConnectedState && this.data.equals(((ConnectedState) obj).data));
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "Connected(data=" + this.data + ")";
    }
}
