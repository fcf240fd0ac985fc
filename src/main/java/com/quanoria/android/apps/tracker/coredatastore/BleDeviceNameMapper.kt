/*
 * Forwards the stored bike speed and cadence BLE device name downstream, turning an empty name
 * into null.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class BleDeviceNameMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        downstream.emit(value.bikeSpeedAndCadenceBLEDeviceName.ifEmpty { null })
    }
}
