/*
 * Remembers a device by saving its name through flowMarker; no connection opens here.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice

internal suspend fun BleAppRepository.connectToDevice(device: BluetoothDevice) {
    val name = device.name
    flowMarker.saveDeviceName(name)
}
