/*
 * Forwards the connected Bluetooth device name from each settings update to the wrapped collector.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class ConnectedBluetoothDeviceNameMapper(
    @JvmField val downstream: FlowCollector<CharSequence?>
) : FlowCollector<AppSettings> {
    /**
     * An empty stored name is emitted as null, so downstream sees only non-empty names.
     */
    override suspend fun emit(value: AppSettings) =
        downstream.emit(value.connectedBluetoothDeviceName.takeIf(String::isNotEmpty))
}
