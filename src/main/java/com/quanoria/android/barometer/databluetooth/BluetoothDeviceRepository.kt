package com.quanoria.android.barometer.databluetooth

import bluetoothdata.BluetoothDeviceEntry
import kotlinx.coroutines.flow.Flow

/** The classic Bluetooth device discovery (ProviderFactory case 57 builds it from the context). */
typealias BluetoothDeviceRepository = BluetoothRepositoryImpl

/** The devices found so far, then each new list as discovery finds more. */
val BluetoothRepositoryImpl.devicesFlow: Flow<List<BluetoothDeviceEntry>>
    get() = _devicesFlow
