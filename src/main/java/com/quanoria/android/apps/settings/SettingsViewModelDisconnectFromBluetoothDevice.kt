/*
 * Writes an empty string as the stored Bluetooth device address in preferences.
 */
package com.quanoria.android.apps.settings

suspend fun SettingsViewModel.disconnectFromBluetoothDevice() {
    preferences.setBluetoothDeviceAddress("")
}
