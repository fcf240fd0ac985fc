/*
 * Decides from the runtime Bluetooth permissions whether the device list can be shown at once or
 * which permission request to launch, and separately switches the view model on once that list is
 * visible. Below Android 12 (S), both permissions count as already held.
 */
package com.quanoria.android.barometer.datasource.ble

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import compat.LocaleUtils

private fun requestBluetoothPermissions(
    context: Context,
    scanLauncher: ManagedActivityResultLauncher<String, Boolean>,
    connectLauncher: ManagedActivityResultLauncher<String, Boolean>,
    bluetoothDevicesVisible: MutableState<Boolean>
) {
    val hasConnect =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                LocaleUtils.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED

    val hasScan =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                LocaleUtils.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_SCAN
                ) == PackageManager.PERMISSION_GRANTED

    // With neither permission held, only connect is requested; scan is requested on a later call
    // once connect is held.
    when {
        hasConnect && hasScan -> {
            bluetoothDevicesVisible.value = true
        }

        hasConnect -> {
            scanLauncher.launch(Manifest.permission.BLUETOOTH_SCAN)
        }

        hasScan -> {
            connectLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
        }

        else -> {
            connectLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
        }

    }
}

private fun startBluetoothRepoIfVisible(
    viewModel: BleDevicesViewModel,
    bluetoothDevicesVisible: MutableState<Boolean>
) {
    // Checking enabled first makes repeated calls do nothing once the view model is on.
    if (bluetoothDevicesVisible.value && !viewModel.enabled) {
        viewModel.enabled = true
        println("======== bluetooth repo START")
    }
}
