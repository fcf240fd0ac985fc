/*
 * Chooses the next step when the Bluetooth source is picked. If both scan and connect permission
 * are held, it shows the disconnect dialog when a device is set and the device list otherwise. If
 * either is missing, it launches a request for a missing permission instead.
 */
package com.quanoria.android.barometer.datasource

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat

internal suspend fun bluetoothSourceDialogEffect(
  context: Context,
  device: State<Any?>,
  bluetoothScanRequestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
  bluetoothConnectRequestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
  bluetoothDevicesVisible: MutableState<Boolean>,
  displayBluetoothDisconnectDialog: MutableState<Boolean>,
) {

  // Below Android 12 these runtime permissions don't exist, so both count as granted.
  val permissionBluetoothScan = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
  val permissionBluetoothConnect = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

  println("======== bluetooth dialog $permissionBluetoothConnect $permissionBluetoothScan ${bluetoothDevicesVisible.value} ${displayBluetoothDisconnectDialog.value} ${device.value}")

  // When both are missing, only CONNECT is requested. The scan request follows only if this runs
  // again after that grant.
  when {
    permissionBluetoothConnect && permissionBluetoothScan -> {
      //show dialog
      if (device.value != null) {
        displayBluetoothDisconnectDialog.value = true
      } else {
        println("======== bluetooth dialog wtf 6")
        bluetoothDevicesVisible.value = true
      }
    }

    permissionBluetoothConnect -> {
      bluetoothScanRequestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_SCAN)
    }

    permissionBluetoothScan -> {
      bluetoothConnectRequestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
    }

    else -> {
      bluetoothConnectRequestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
    }
  }
}
