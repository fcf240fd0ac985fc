/*
 * Gives bluetooth.BluetoothDeviceEntry a second name in this package; both names denote the same
 * type.
 */
package bluetoothdata

typealias BluetoothDeviceEntry = bluetooth.BluetoothDeviceEntry
