/*
 * Builds one CSC measurement notification and hands it to BleGattCallback over a BLERepository,
 * once through each onCharacteristicChanged overload. It then reads the repository's services
 * state. Both tests share notified, which grants the Bluetooth permissions, names a shadow device
 * and builds the gatt and characteristic. The tests differ only in how the callback is invoked.
 */
package com.quanoria.android.barometer.databluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.barometer.databluetooth.model.ServiceCharacteristics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothGatt

/** A notification of the BLE speed and cadence characteristic becomes wheel and crank data. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BleSpeedAndCadenceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aSpeedAndCadenceNotificationBecomesWheelAndCrankData() =
        notified { callback, gatt, characteristic, value -> callback.onCharacteristicChanged(gatt, characteristic, value) }

    // Android 7 to 12 call only this overload, with the value on the characteristic.
    @Suppress("DEPRECATION")
    @Test
    fun aNotificationThroughThePre33CallbackBecomesWheelAndCrankData() =
        notified { callback, gatt, characteristic, _ -> callback.onCharacteristicChanged(gatt, characteristic) }

    /** A CSC measurement handed to the app's gatt callback by [notify] becomes the sensor's wheel and crank data. */
    private fun notified(notify: (BleGattCallback, BluetoothGatt, BluetoothGattCharacteristic, ByteArray) -> Unit) {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Unconfined starts the repository's coroutines on the calling thread instead of a pool.
        val repository = BLERepository(context, Dispatchers.Unconfined)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        // The name set here is the one the expected BikeSensorData carries.
        shadowOf(device).setName("CSC sensor")
        val gatt = ShadowBluetoothGatt.newInstance(device)
        // Flags 0x03 (wheel and crank), wheel revolutions 100, wheel time 2048, crank revolutions 50,
        // crank time 1024, all little-endian.
        val value = byteArrayOf(0x03, 100, 0, 0, 0, 0x00, 0x08, 50, 0, 0x00, 0x04)
        val characteristic = BluetoothGattCharacteristic(
            ServiceCharacteristics.CSC_MEASUREMENT.uuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ
        )
        // The bytes sit on the characteristic as well as in the argument, so both overloads see
        // the same measurement.
        characteristic.value = value

        notify(BleGattCallback(repository), gatt, characteristic, value)

        // The state pairs the parsed data with the gatt it came from; a null state fails the test
        // with this message.
        val (data, from) = checkNotNull(repository.servicesState.value) { "no reading from the notification" }
        assertEquals(BikeSensorData("CSC sensor", WheelData(100, 2048), CrankData(50, 1024)), data)
        // The second half of the pair must be the same gatt that was passed to the callback.
        assertEquals(gatt, from)
    }
}
