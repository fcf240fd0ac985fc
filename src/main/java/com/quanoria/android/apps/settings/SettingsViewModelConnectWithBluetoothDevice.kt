/*
 * Stores the chosen Bluetooth device's address in preferences, nothing else.
 */
package com.quanoria.android.apps.settings

import bluetooth.BluetoothDeviceEntry

suspend fun SettingsViewModel.connectWithBluetoothDevice(device: BluetoothDeviceEntry) {
    preferences.setBluetoothDeviceAddress(device.address)
}
