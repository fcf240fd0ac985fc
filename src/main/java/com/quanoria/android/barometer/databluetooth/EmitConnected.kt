/*
 * Re-emits the current reconnect target marked CONNECTED, and does nothing when no target is set.
 */
package com.quanoria.android.barometer.databluetooth

import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState

suspend fun BLERepository.emitConnected() {
    reconnectTarget.value?.let {
        reconnectTarget.emit(it.first to BLEDeviceState.CONNECTED)
    }
}
