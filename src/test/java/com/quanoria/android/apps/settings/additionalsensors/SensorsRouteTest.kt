/*
 * Builds the same BLE repository chain as the device test. Instead of connecting, it puts a
 * connected device straight into BLERepository's reconnectTarget. It composes SensorsRoute on the
 * view model and waits for the device's name to show. Then it taps the cadence and speed entry and
 * counts the historyData calls it causes. The name appears only through the view model reading the
 * repository chain, so the check covers that wiring end to end.
 */
package com.quanoria.android.apps.settings.additionalsensors

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.settings.R
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences

/**
 * The additional sensors screen: the connected sensor's name is shown under the cadence and
 * speed entry, and with the Bluetooth permissions granted the entry opens the sensor screen.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SensorsRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Gives this test its own store name, separate from the other tests, which omit the argument.
     */
    private val preferences = testPreferences(scope, "sensors-test")

    @After
    fun close() {
        scope.cancel()
    }

    @Test
    fun theConnectedSensorIsShownAndTheEntryOpensTheSensorScreen() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // Kept in a local so the test can write its reconnectTarget directly.
        val bleRepository = BLERepository(context, Dispatchers.Unconfined)
        val viewModel = AdditionalDevicesViewModel(
            BleAppRepository(
                BLEServicesRepository(bleRepository, BikeSpeedAndCadenceDataSource(Dispatchers.Unconfined), Dispatchers.Unconfined),
                preferences,
                Dispatchers.Unconfined
            ),
            context
        )
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(device).setName("CSC sensor")
        // Pairs the device with CONNECTED in the target state flow. This is the state the screen's
        // name check below waits on.
        bleRepository.reconnectTarget.value = device to BLEDeviceState.CONNECTED
        // Counts historyData calls. One tap must make exactly one call.
        var opened = 0
        composeRule.setContent { SensorsRoute(historyData = { opened++ }, onBack = {}, viewModel = viewModel) }

        // Polls the tree until some node shows the device's name set on the shadow above.
        idleUntil("the connected sensor shown", 15_000, 50) { composeRule.onAllNodes(hasText("CSC sensor")).fetchSemanticsNodes().isNotEmpty() }
        // The label comes from this module's R. The entry is tapped with both Bluetooth
        // permissions granted.
        composeRule.onNodeWithText(context.getString(R.string.cadence_and_speed)).performClick()

        // Exactly one call: 0 means the entry did not open the sensor screen, and more means a
        // single tap fired more than once.
        assertEquals(1, opened)
    }
}
