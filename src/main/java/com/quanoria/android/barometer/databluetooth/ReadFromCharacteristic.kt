/*
 * Turns a notified characteristic value into BikeSensorData and publishes it, paired with its
 * gatt, on servicesState. Only the CSC measurement characteristic is parsed; any other UUID yields
 * null, so nothing is emitted.
 */
package com.quanoria.android.barometer.databluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.quanoria.android.barometer.databluetooth.model.ServiceCharacteristics

suspend fun BLERepository.readFromCharacteristic(
    characteristic: BluetoothGattCharacteristic,
    gatt: BluetoothGatt,
    value: ByteArray
) {
    val bikeSensordata = when (characteristic.uuid) {
        ServiceCharacteristics.CSC_MEASUREMENT.uuid -> {
            // Byte 0 holds flags: bit 0 means wheel data is present and bit 1 means crank data is
            // present.
            val flags = value[0].toInt()
            val wheelRevPresent = flags and 0x01 > 0
            val crankRevPresent = flags and 0x02 > 0

            // Parse wheel data
            val wheelData = if (wheelRevPresent) {
                // Wheel fields are a 32-bit revolution count at offsets 1-4 and a 16-bit event
                // time at offsets 5-6.
                WheelData(
                    revolutions = characteristic.getIntValue(
                        BluetoothGattCharacteristic.FORMAT_UINT32, 1
                    ),
                    timeMs = characteristic.getIntValue(
                        BluetoothGattCharacteristic.FORMAT_UINT16, 5
                    )
                )
            } else null

            // Parse crank data
            val crankData = if (crankRevPresent) {
                // Crank fields follow the 6 wheel bytes when those are present: flags 0x03 put
                // them at offset 7, and flags 0x02 put them at offset 1.
                val offset = if (wheelRevPresent) 7 else 1
                CrankData(
                    revolutions = characteristic.getIntValue(
                        BluetoothGattCharacteristic.FORMAT_UINT16, offset
                    ),
                    timeMs = characteristic.getIntValue(
                        BluetoothGattCharacteristic.FORMAT_UINT16, offset + 2
                    )
                )
            } else null

            // deviceId is taken from the name of the gatt's device.
            BikeSensorData(
                deviceId = gatt.device.name,
                wheelData = wheelData,
                crankData = crankData,
            )
        }

        else -> null
    }

    bikeSensordata?.let {
        println("======= bluetooth scan result ..............")
        servicesState.emit(it to gatt)
    }
}
