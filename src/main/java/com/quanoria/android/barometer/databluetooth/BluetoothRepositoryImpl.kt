package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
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

    awaitClose {
      appContext.unregisterReceiver(receiver)
    }
  }.onStart {
    // A new collector first gets the devices already found, before any new broadcast arrives.
    emit(devices)
  }.catch {
    emit(emptyList())
  }
}
