/*
 * Holds the scan state: the searching flag and the devices found. equals always returns false, so
 * MutableStateFlow emits every value assigned to it, even the same instance after its fields
 * change.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice

class BleDeviceState(
    var isSearching: Boolean,
    var discoveredDevices: List<BluetoothDevice>
) {
    override fun equals(other: Any?): Boolean = false

    override fun hashCode(): Int {
        var result = isSearching.hashCode()
        result = 31 * result + discoveredDevices.hashCode()
        return result
    }

    override fun toString(): String {
        return "BLEDiscoveryState(isSearching=$isSearching, discoveredDevices=$discoveredDevices)"
    }
}
