/*
 * Forwards the stored connected Bluetooth device name downstream, sending null instead of an empty
 * string.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class BluetoothDeviceNameMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.connectedBluetoothDeviceName.ifEmpty { null })
    }
}
