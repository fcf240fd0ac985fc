package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothGatt

/** A sensor measurement with the connection it came from. */
typealias ServiceDataBlueprint = Pair<BikeSensorData, BluetoothGatt>

/** The scanner is the BLE repository: it scans, connects and keeps the connection state. */
typealias BleDeviceScanner = BLERepository

/** A source that turns sensor measurements into device data. */
typealias ServiceDataSourceBlueprint = com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
