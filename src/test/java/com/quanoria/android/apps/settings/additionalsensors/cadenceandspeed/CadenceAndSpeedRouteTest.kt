/*
 * Drives the cadence-and-speed screen end to end under Robolectric. Real BLE repositories run on
 * the Unconfined dispatcher. The test plays the sensor itself: it calls the scanner shadow's
 * callbacks and the repository's GATT callback, then waits for the composed text after each step.
 * The order is required: the scan must be running before a result is delivered, the tap must have
 * opened a GATT before it is read, and the connection must be reported before any notification.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.format.UnitFormatter
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.quanoria.android.barometer.databluetooth.model.ServiceCharacteristics
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences

/**
 * The cadence-and-speed screen over the view model as ComponentProvider 10 builds it: the scan
 * lists a sensor, tapping it connects, and the sensor's notifications show as cadence and speed.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class CadenceAndSpeedRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child, such as a preference write, from cancelling the
     * others; close cancels the whole scope after each test so no work outlives it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope, "cadence-test")

    @After
    fun close() {
        scope.cancel()
    }

    /**
     * Waits through idleUntil, with a 15_000 ms limit, until at least one node has exactly this
     * text; the quoted text labels the wait if it fails.
     */
    private fun waitForText(text: String) {
        idleUntil("\"$text\" shown", 15_000, 50) { composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A speed and cadence notification: wheel revolutions and time, crank revolutions and time (1/1024 s), little-endian. */
    private fun notification(wheel: Int, wheelTime: Int, crank: Int, crankTime: Int): BluetoothGattCharacteristic {
        // The first byte sets both flag bits of a CSC measurement, so wheel data (32-bit count,
        // 16-bit time) and crank data (16-bit count, 16-bit time) follow. Counts fill only their
        // low byte, so they must stay below 256. Times are split low byte then high byte, so 2048
        // becomes 0x00, 0x08.
        val value = byteArrayOf(
            0x03,
            wheel.toByte(), 0, 0, 0, (wheelTime and 0xff).toByte(), (wheelTime shr 8).toByte(),
            crank.toByte(), 0, (crankTime and 0xff).toByte(), (crankTime shr 8).toByte(),
        )
        // The value is set on the characteristic and also passed on its own, as the three-argument
        // onCharacteristicChanged below takes it.
        return BluetoothGattCharacteristic(
            ServiceCharacteristics.CSC_MEASUREMENT.uuid,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ
        ).apply { this.value = value }
    }

    @Test
    fun aScannedSensorTappedConnectsAndShowsCadenceAndSpeed() {
        // The permissions are granted and the shadow adapter is turned on before any repository is
        // built.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // Unconfined runs each coroutine step on the calling thread, so a callback invoked by the
        // test passes through the repositories before the call returns.
        val bleRepository = BLERepository(context, Dispatchers.Unconfined)
        val bleAppRepository = BleAppRepository(
            BLEServicesRepository(bleRepository, BikeSpeedAndCadenceDataSource(Dispatchers.Unconfined), Dispatchers.Unconfined),
            preferences,
            Dispatchers.Unconfined
        )
        val viewModel = CadenceAndSpeedViewModel(bleAppRepository, UnitFormatter(context), preferences, context)
        composeRule.setContent { CadenceAndSpeedRoute(onBack = {}, viewModel = viewModel) }

        // Opening the screen starts the scan; a sensor found is listed.
        waitForText(context.getString(R.string.scanning_devices))
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        // The name set on the device's shadow is the text the list row shows.
        shadowOf(device).setName("CSC sensor")
        // The result has no scan record, an RSSI of -50 and a timestamp of 0. It goes to every
        // callback registered on the scanner shadow, which includes the one the screen's scan
        // started.
        val result = ScanResult(device, null, -50, 0L)
        shadowOf(bleRepository.scanner).scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        waitForText("CSC sensor")

        // Tapping the row starts the connect, which creates the repository's gatt read next;
        // without the tap, gatt!! fails.
        composeRule.onNodeWithText("CSC sensor").performClick()
        waitForText(context.getString(R.string.connecting_with))

        // The sensor connects and notifies twice, one second apart: two wheel turns (2.34 m each)
        // and one crank turn.
        val gatt = bleRepository.gatt!!
        // Status 0 is GATT_SUCCESS. Reporting the connection before the notifications moves the
        // repository past the connecting state.
        bleRepository.gattCallback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_CONNECTED)
        val first = notification(wheel = 100, wheelTime = 1024, crank = 50, crankTime = 1024)
        bleRepository.gattCallback.onCharacteristicChanged(gatt, first, first.value)
        // The cadence label shows after the first notification. One sample has no interval, so the
        // numbers can only come from the second.
        waitForText(context.getString(R.string.cadence))
        val second = notification(wheel = 102, wheelTime = 2048, crank = 51, crankTime = 2048)
        // Between the two samples, the wheel makes 102 − 100 = 2 turns and the crank 51 − 50 = 1
        // turn, both over (2048 − 1024) / 1024 = 1 s.
        bleRepository.gattCallback.onCharacteristicChanged(gatt, second, second.value)

        // 60 rpm; 4.68 m/s is 16 km/h.
        waitForText("60")
        // 4.68 m/s × 3.6 = 16.85 km/h; the wait needs a node whose whole text is "16".
        waitForText("16")
    }
}
