package com.quanoria.android.barometer.datasource

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import bluetooth.BluetoothDeviceEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies every new list of devices into a fresh [SnapshotStateList]
 * so that Compose sees the change, and passes it on to [downstream].
 */
class BluetoothDevicesCollector(
    private val downstream: FlowCollector<SnapshotStateList<BluetoothDeviceEntry>>
) : FlowCollector<List<BluetoothDeviceEntry>> {

    override suspend fun emit(value: List<BluetoothDeviceEntry>) {
        // A new list per emission gives downstream a distinct object each time, so a StateFlow
        // holding the previous list still sees a change.
        val devices = mutableStateListOf<BluetoothDeviceEntry>()
        devices.clear()
        devices.addAll(value)
        downstream.emit(devices)
    }
}
