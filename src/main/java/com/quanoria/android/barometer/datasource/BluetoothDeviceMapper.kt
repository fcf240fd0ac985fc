/*
 * Adapts a collector of Bluetooth device entries so it can collect location sources, passing one
 * value downstream for each value it receives.
 */
package com.quanoria.android.barometer.datasource

import bluetooth.BluetoothDeviceEntry
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import kotlinx.coroutines.flow.FlowCollector

class BluetoothDeviceMapper(
    val downstream: FlowCollector<BluetoothDeviceEntry?>
) : FlowCollector<LocationSource?> {
    override suspend fun emit(value: LocationSource?) {
        downstream.emit(
            (value as? LocationSource.BluetoothSource)?.let {
                BluetoothDeviceEntry(
                    it.device.name,
                    it.device.macAddress,
                    it.device.androidDevice
                )
            }
        )
    }

}
