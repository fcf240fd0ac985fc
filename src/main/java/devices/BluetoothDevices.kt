/*
 * Both aliases name bluetooth.BluetoothDeviceEntry, so values pass freely between them.
 */
package devices

// The Bluetooth devices found by discovery.
typealias BluetoothDeviceEntry = bluetooth.BluetoothDeviceEntry
typealias BleDeviceName = bluetooth.BluetoothDeviceEntry
