package com.quanoria.android.barometer.datasource

import bluetooth.BluetoothDeviceEntry
import kotlinx.coroutines.flow.StateFlow

/** The Bluetooth dialog's view model: the data source's (its restart lambda, SourceScreenContent, passes it). */
typealias BluetoothSourceViewModel = DataSourceViewModel

/** The device list's view model: the one the DI keys for the data source's Bluetooth devices. */
typealias BluetoothDataSource = BluetoothDevicesViewModel

/** The devices discovery found, each with its name and address. */
val BluetoothDevicesViewModel.discoveredDevices: StateFlow<List<BluetoothDeviceEntry>> get() = devices
