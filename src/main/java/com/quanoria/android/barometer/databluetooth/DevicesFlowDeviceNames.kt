/*
 * A suspend function on a FlowCollector of Unit that emits nothing. If the adapter is enabled, it
 * starts classic discovery. Otherwise it asks the user to turn Bluetooth on, but only when
 * BLUETOOTH_CONNECT is granted. With no adapter it does nothing.
 */
package com.quanoria.android.barometer.databluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

@SuppressLint("MissingPermission")
private class DevicesFlowDeviceNames(
    private val repository: BluetoothDeviceRepository
): suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {

        println("======== got bluetooth device start")

        val adapter = repository.bluetoothManager.adapter
        if (adapter != null) {
            if (adapter.isEnabled) {
                // The returned success flag is ignored. Devices found arrive as ACTION_FOUND
                // broadcasts, which DevicesFlowStart's receiver listens for.
                adapter.startDiscovery()
                println("======== got bluetooth initialize end ${adapter.bondedDevices.map { it.name }}")
            } else {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                val context = repository.appContext
                val status = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                if (status == PackageManager.PERMISSION_GRANTED) {
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }


    }
}
