/*
 * Publishes the given device as DISCONNECTED on the reconnect target and ignores the state paired
 * with it.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState

suspend fun BLERepository.emitDisconnected(current: Pair<BluetoothDevice, BLEDeviceState>) {
    reconnectTarget.emit(current.first to BLEDeviceState.DISCONNECTED)
}
