/*
 * Producer body that registers a BluetoothDeviceReceiver for ACTION_FOUND broadcasts. It passes
 * the receiver the producer, through which found devices can be sent as name lists. It then
 * suspends until the channel closes and runs DiscoveryStopAction with that same receiver.
 */
package com.quanoria.android.barometer.databluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.os.Build
import devices.BleDeviceName
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@SuppressLint("MissingPermission")
private class DevicesFlowStart(
    private val repository: BluetoothDeviceRepository
): suspend (ProducerScope<List<BleDeviceName>>) -> Unit {
    override suspend fun invoke(producer: ProducerScope<List<BleDeviceName>>) {

        println("======== got bluetooth callback start")

        val receiver = BluetoothDeviceReceiver(repository, producer)
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            println("======== got bluetooth callback start 2")
            com.quanoria.android.apps.datatrip.NotificationHelper.registerReceiver(
                repository.appContext,
                receiver,
                filter
            )
        } else {
            repository.appContext.registerReceiver(receiver, filter)
        }

        // Keeps the producer open until the collector cancels or the channel closes. The block
        // then runs once to undo the registration.
        producer.awaitClose {
            DiscoveryStopAction(repository, receiver, 1).invoke()
        }
    }
}
