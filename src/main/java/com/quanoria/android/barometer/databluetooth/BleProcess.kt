/*
 * Wraps each step of the BLE connection work as a small command object. Each object holds its
 * inputs and, when run is called, forwards them to one suspending BLERepository method. Creating
 * one does nothing until run is called. The command keeps nothing beyond its arguments, so the
 * behaviour of each step lives in the repository.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState

/**
 * The steps of the BLE work, each run on the repository's scope.
 */
object BleProcess {

    /** Marks the device as connecting. */
    class Connect(private val repository: BLERepository, private val device: BluetoothDevice) {
        suspend fun run() = repository.emitConnecting(device)
    }

    /** Marks the target as connected. */
    class ConnectedGatt(private val repository: BLERepository) {
        suspend fun run() = repository.emitConnected()
    }

    /** Closes the connection and drops the target. */
    class Disconnect(private val repository: BLERepository, private val gatt: BluetoothGatt) {
        /**
         * The gatt comes in with the step, so it closes exactly the connection it was built with.
         */
        suspend fun run() = repository.closeGatt(gatt)
    }

    /** Turns on the notifications of the speed and cadence characteristic. */
    class DiscoveredCscCharacteristic(
        private val repository: BLERepository,
        private val characteristic: BluetoothGattCharacteristic,
    ) {
        suspend fun run() = repository.onServiceDiscovered(characteristic)
    }

    /** Reads a measurement out of a notified or read value. */
    class ReadFromCharacteristic(
        private val characteristic: BluetoothGattCharacteristic,
        private val gatt: BluetoothGatt,
        private val value: ByteArray,
        private val repository: BLERepository,
    ) {
        /**
         * The raw bytes are captured when the step is built, so the repository parses the value
         * delivered with the event rather than whatever the characteristic holds later.
         */
        suspend fun run() = repository.readFromCharacteristic(characteristic, gatt, value)
    }

    /** Retries the connection to the target until cancelled. */
    class Reconnect(private val repository: BLERepository) {
        /**
         * run suspends for as long as the loop runs, holding the caller's coroutine until it is
         * cancelled.
         */
        suspend fun run() = repository.reconnectLoop()
    }

    /** Connects to the target when found, else lists the device. */
    class ScanResultFound(private val repository: BLERepository, private val result: ScanResult) {
        /**
         * The scan result is fixed at construction, so each found device needs its own step.
         */
        suspend fun run() = repository.handleScanResult(result)
    }

    /** Marks the lost target as disconnected. */
    class ShouldReconnect(
        private val repository: BLERepository,
        private val target: Pair<BluetoothDevice, BLEDeviceState>,
    ) {
        suspend fun run() = repository.emitDisconnected(target)
    }

    /** Starts a search with an empty list of devices. */
    class Start(private val repository: BLERepository) {
        suspend fun run() = repository.emitScanStarted()
    }

    /** Ends the scan when it runs too long. */
    class StartScan(private val repository: BLERepository) {
        suspend fun run() = repository.stopScanAfterTimeout()
    }

    /** Clears the searching flag. */
    class StopScan(private val repository: BLERepository) {
        suspend fun run() = repository.emitScanStopped()
    }
}
