/*
 * Publishes the device as CONNECTING on the reconnect target and only then marks the repository
 * busy.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState

suspend fun BLERepository.emitConnecting(bluetoothDevice: BluetoothDevice) {
    reconnectTarget.emit(bluetoothDevice to BLEDeviceState.CONNECTING)
    isBusy = true
}
