/*
 * Reconnects to the remembered device by name when one is stored and the connection is down.
 */
package com.quanoria.android.barometer.databluetooth

import kotlinx.coroutines.flow.first

internal suspend fun BleAppRepository.recheckConnection() {
    val name = flowMarker.deviceName.first()
    if (name != null && !servicesRepository.connection.isConnected) {
        servicesRepository.connectDevice(deviceName = name)
    }
}
