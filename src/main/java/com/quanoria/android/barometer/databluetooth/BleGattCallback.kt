/*
 * Receives the platform's GATT events for the repository's connection and turns each into a
 * BleProcess step launched on the repository's scope; the handler returns without waiting for the
 * step. A connect leads to service discovery, and discovery finds the CSC measurement
 * characteristic. Its descriptor write leads to a first read. Every read or notified value then
 * goes to ReadFromCharacteristic. A disconnect while reconnectTarget is set closes the gatt and
 * starts at most one reconnect job. The deprecated overloads forward to the byte-array ones, so
 * older and newer platform versions take the same path.
 */
package com.quanoria.android.barometer.databluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.quanoria.android.barometer.databluetooth.model.ServiceCharacteristics
import kotlinx.coroutines.launch

class BleGattCallback(
    private val repository: BLERepository,
): BluetoothGattCallback() {

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {

        // Read once on entry, before any launched step can change it, and handed to
        // ShouldReconnect as it was at the disconnect.
        val target = repository.reconnectTarget.value

        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // Connecting ends any retry: the job is cancelled and cleared, so a later
                // disconnect can start a new one.
                repository.reconnectJob?.cancel()
                repository.reconnectJob = null
                println("======= bluetooth scan result CONNECTED")
                // Discovery runs on the gatt this event came with, and its result arrives in
                // onServicesDiscovered.
                gatt?.discoverServices()

                repository.scope.launch {
                    BleProcess.ConnectedGatt(repository).run()
                }
            }

            // When reconnectTarget is null, a disconnect does nothing here, and repository.gatt is
            // neither closed nor cleared.
            BluetoothProfile.STATE_DISCONNECTED -> {
                if (target != null) {
                    println("======= bluetooth SHOULD RECONNECT")
                    // Closed and cleared before the steps are launched, so nothing launched
                    // afterwards sees the old gatt.
                    repository.gatt?.close()
                    repository.gatt = null
                    repository.scope.launch {
                        BleProcess.ShouldReconnect(repository, target).run()
                    }
                    // Only one reconnect job runs at a time. A further disconnect while it is
                    // retrying launches ShouldReconnect again but no second job.
                    if (repository.reconnectJob == null) {
                        repository.reconnectJob = repository.scope.launch {
                            BleProcess.Reconnect(repository).run()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Walks repository.gatt, not the callback's gatt. If the repository has already
            // dropped its gatt, nothing is launched.
            repository.gatt?.let { gatt ->
                gatt.services?.forEach { service ->
                    service.characteristics.forEach { characteristic ->
                        println("======= bluetooth scan result SEVICE DISC")
                        // Every service is checked, so each characteristic matching the CSC
                        // measurement uuid gets its own launched step.
                        if (characteristic.uuid == ServiceCharacteristics.CSC_MEASUREMENT.uuid) {
                            println("======= bluetooth scan result SEVICE DISC SCS =======")

                            repository.scope.launch {
                                BleProcess.DiscoveredCscCharacteristic(repository, characteristic)
                                    .run()
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * The notification descriptor is written (enableNotifications). Only now is the gatt free for
     * the first read of the characteristic: one issued while the write is pending is refused.
     */
    @SuppressLint("MissingPermission")
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        gatt.readCharacteristic(descriptor.characteristic)
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // Each notification gets its own coroutine. Whether values are handled in arrival order
        // depends on the dispatcher given to the repository.
        repository.scope.launch {
            BleProcess.ReadFromCharacteristic(
                characteristic,
                gatt,
                value,
                repository
            ).run()
        }
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        repository.scope.launch {
            BleProcess.ReadFromCharacteristic(
                characteristic,
                gatt,
                value,
                repository
            ).run()
        }
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        // A null value is dropped; otherwise it follows the same path as the byte-array overload.
        val value = characteristic.value ?: return
        onCharacteristicChanged(gatt, characteristic, value)
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        val value = characteristic.value ?: return
        onCharacteristicRead(gatt, characteristic, value, status)
    }

}
