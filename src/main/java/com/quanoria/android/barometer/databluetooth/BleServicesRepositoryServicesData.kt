/*
 * Merges each bike sensor reading into the per-device list and returns that list. The reading
 * becomes a device record that replaces any record with the same address. A pending reset clears
 * its distance and count, and negative values are clamped to zero. Each reading restarts the
 * four-second reset job, so a reset comes only after a gap in readings.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothGatt
import kotlin.Pair
import kotlinx.coroutines.launch
import bluetoothdata.BikeDeviceData

internal suspend fun BLEServicesRepository.onServicesData(
    pair: Pair<BikeSensorData, BluetoothGatt>?,
): List<BikeDeviceData> {
    println("=========== bluetoot read flow $pair")
        // A null pair leaves devices untouched and returns it as is.
        pair?.let {
            val currentDevices = devices
        val value = it.first
        if (value is BikeSensorData) {
            System.currentTimeMillis()
            val bluetoothDevice = it.second.device
            val device = bikeSpeedAndCadenceDataSource.calculate(bluetoothDevice, value)
            // Matching by address keeps one entry per device, and the new record goes to the end.
            val indexOf = currentDevices.indexOfFirst { x -> x.address == device.address }
            if (indexOf >= 0) {
                currentDevices.removeAt(indexOf)
            }
            if (resetRequested) {
                // a pending reset clears the accumulated values
                device.distance = null
                device.count = null
                resetRequested = false
            }
            // The elvis operator only feeds the comparison: -3.5 becomes 0, and null stays null.
            if ((device.distance ?: 0f) < 0f) {
                device.distance = 0f
            }
            if ((device.count ?: 0) < 0) {
                device.count = 0
            }
            currentDevices.add(device)
            resetRequested = false
            // Cancelling the old job before launching the new one restarts the four-second
            // countdown on every reading.
            resetJob?.cancel()
            resetJob = null
            resetJob = scope.launch {
                runResetJob()
            }
            println("============= bluetooth read flow hehe has $device")
        }
        devices = currentDevices
    }
    return devices
}
