/*
 * Reconnects to the stored device name, if any, without first checking for an existing connection.
 */
package com.quanoria.android.barometer.databluetooth

import kotlinx.coroutines.flow.first

internal suspend fun BleAppRepository.restoreDeviceName() {
    val name = flowMarker.deviceName.first()
    if (name != null) {
        servicesRepository.connectDevice(deviceName = name)
    }
}
