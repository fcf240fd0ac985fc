/*
 * Handles discovery broadcasts for ACTION_FOUND. The name and address of each found device become
 * a BluetoothDeviceEntry, which is added to the repository's devices list if it is not already
 * there. The whole list is then sent to the producer channel. The receiver and the repository's
 * flow share that one mutable list.
 */
package com.quanoria.android.barometer.databluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import bluetoothdata.BluetoothDeviceEntry
import kotlinx.coroutines.channels.ProducerScope

internal class BluetoothDeviceReceiver(
  private val repository: BluetoothRepositoryImpl,
  private val devicesChannel: ProducerScope<List<BluetoothDeviceEntry>>,
) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    when (intent.action ?: return) {
      BluetoothDevice.ACTION_FOUND -> {
        val device: BluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return

        // BLUETOOTH_CONNECT only exists as a runtime permission from Android 12 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
          ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
          return
        }

        // If a getter throws, the empty string stays. A null name or address makes the !! below
        // throw, and the catch then skips that device.
        var deviceName: String? = ""
        var deviceHardwareAddress: String? = ""

        try {
          deviceName = device.name
        } catch (_: Exception) {
        }

        try {
          deviceHardwareAddress = device.address
        } catch (_: Exception) {
        }

        try{
          val item = BluetoothDeviceEntry(deviceName!!, deviceHardwareAddress!!, device)

          if (!repository.devices.contains(item)) {
            repository.devices.add(item)
          }

          println("======== got bluetooth device $deviceName $deviceHardwareAddress")

          // trySend never suspends; if the channel cannot take the list, this update is dropped.
          devicesChannel.trySend(repository.devices)
        }catch (ex: Exception){

        }
      }
    }
  }
}
