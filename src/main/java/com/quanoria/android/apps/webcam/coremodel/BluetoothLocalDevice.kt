/*
 * Wraps a platform BluetoothDevice with its name and address; equals and hashCode override the
 * data-class defaults.
 */
package com.quanoria.android.apps.webcam.coremodel

import android.bluetooth.BluetoothDevice

data class BluetoothLocalDevice(
    val name: String,
    val macAddress: String,
    val androidDevice: BluetoothDevice
) {
    override fun equals(other: Any?): Boolean {
        val other1 = (other as? BluetoothLocalDevice)
        // A non-matching type yields null here, which never equals the non-null macAddress, so the
        // result is false.
        return macAddress == other1?.macAddress
    }

    override fun hashCode(): Int {
        // Devices are identified by their MAC address only
        return macAddress.hashCode()
    }
}
