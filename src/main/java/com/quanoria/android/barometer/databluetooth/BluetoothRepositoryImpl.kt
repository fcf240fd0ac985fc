package com.quanoria.android.barometer.databluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import bluetoothdata.BluetoothDeviceEntry
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Holds one growing device list shared by the receiver and the flow; nothing here ever clears it.
 */
class BluetoothRepositoryImpl(context: Context) {

  private val appContext = context
  private val bluetoothManager: BluetoothManager =
      context.getSystemService(
          BluetoothManager::class.java
      )!!


  val devices = ArrayList<BluetoothDeviceEntry>()

  // Devices found during discovery are pushed into the flow by the receiver
  val _devicesFlow: Flow<List<BluetoothDeviceEntry>> = callbackFlow<List<BluetoothDeviceEntry>> {
    // Each collector of the flow registers its own receiver, and awaitClose unregisters it when
    // that collection ends.
    val receiver = BluetoothDeviceReceiver(this@BluetoothRepositoryImpl, this)
    appContext.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
    startDiscovery()

    awaitClose {
      appContext.unregisterReceiver(receiver)
      // Discovery ends with the collection (DiscoveryStopAction).
      bluetoothManager.adapter?.cancelDiscovery()
    }
  }.onStart {
    // A new collector first gets the devices already found, before any new broadcast arrives.
    emit(devices)
  }.catch {
    emit(emptyList())
  }

  /**
   * Starts classic discovery when the adapter is on, and otherwise asks the user to enable
   * Bluetooth (DevicesFlowDeviceNames). A null adapter means the device has no Bluetooth.
   */
  @SuppressLint("MissingPermission")
  private fun startDiscovery() {
    val adapter = bluetoothManager.adapter ?: return
    if (adapter.isEnabled) {
      adapter.startDiscovery()
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(appContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
      // Without BLUETOOTH_CONNECT (API 31 on; older systems have no such permission) the enable
      // request is skipped; NEW_TASK because appContext is not an Activity.
      appContext.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
  }
}
