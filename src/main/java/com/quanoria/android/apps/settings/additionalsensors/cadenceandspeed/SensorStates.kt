package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.bluetooth.BluetoothDevice

/** No sensor connected: the devices the scan found, and whether it is still running. */
data class ScanningState(
    val devices: List<BluetoothDevice>,
    val isScanning: Boolean,
) : SensorState

/** The sensor [device] is being connected. */
data class ConnectingState(val device: BluetoothDevice) : SensorState

/** A sensor is connected but has sent no speed or cadence data yet. */
data object NoDataState : SensorState
