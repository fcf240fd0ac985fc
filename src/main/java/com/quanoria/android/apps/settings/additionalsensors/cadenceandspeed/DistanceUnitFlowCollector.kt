/*
 * Turns each raw value from the BLE device-state flow into one screen state and emits it
 * downstream. The checks run in a fixed order: a BluetoothDevice means connecting, a non-list
 * value means scanning, and a list means connected or no data. The connected state is formatted
 * with the view model's speed-unit preference and UnitFormatter.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.bluetooth.BluetoothDevice
import com.quanoria.android.barometer.databluetooth.BleDeviceState
import kotlinx.coroutines.flow.FlowCollector
import app.sytavia.ui.CadenceAndSpeedUI as DisplayPair
import bluetoothdata.BikeDeviceData

// Maps BLE repository emissions to cadence-and-speed screen states.
class DistanceUnitFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val viewModel: CadenceAndSpeedViewModel
) : FlowCollector<T> {
    /**
     * Exactly one state is emitted per value, and each branch returns right after it emits.
     */
    override suspend fun emit(value: T) {
        val devices = value as? List<*>
        val connectingDevice = value as? BluetoothDevice
        val bleDeviceState = value as? BleDeviceState

        if (connectingDevice != null) {
            collector.emit(ConnectingState(connectingDevice))
            return
        }

        // Any value that is not a list lands here, including null. A BleDeviceState gives its
        // discovered devices and searching flag, and anything else gives an empty, idle scan.
        if (devices == null) {
            collector.emit(
                if (bleDeviceState != null) {
                    ScanningState(
                        devices = bleDeviceState.discoveredDevices,
                        isScanning = bleDeviceState.isSearching,
                    )
                } else {
                    ScanningState(
                        devices = emptyList(),
                        isScanning = false,
                    )
                }
            )
            return
        }

        // Only the first BikeDeviceData in the list is used. An empty list, or one without such an
        // entry, gives NoDataState.
        val device = devices.firstOrNull { device -> device is BikeDeviceData } as? BikeDeviceData
        if (device == null) {
            collector.emit(NoDataState)
            return
        }

        // The unit is read again on every emission, so a changed preference shows up with the next
        // sensor reading.
        val unit = viewModel.preferences.speedUnit()
        collector.emit(
            ConnectedState(
                DisplayPair(
                    cadence = (device.crankCadence?.toString() ?: "-") to "RPM",
                    speed = device.speed?.let {
                        // A missing speed shows as "-" with an empty unit. Cadence falls back the
                        // same way: 85 shows as "85" RPM and null shows as "-" RPM.
                        viewModel.display.speedParts(unit, it.toFloat(), null)
                    } ?: ("-" to ""),
                )
            )
        )
    }
}
