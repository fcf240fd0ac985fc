package com.quanoria.android.apps.settings.additionalsensors

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.settings.R
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.quanoria.android.barometer.databluetooth.model.BLEDeviceState
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer

/**
 * The additional sensors screen (J39): the connected sensor's name is shown under the cadence and
 * speed entry, and with the Bluetooth permissions granted the entry opens the sensor screen.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SensorsRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("sensors-test", Context.MODE_PRIVATE)),
        ClockSource(15)
    )

    @After
    fun close() {
        scope.cancel()
    }

    @Test
    fun theConnectedSensorIsShownAndTheEntryOpensTheSensorScreen() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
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
        bleRepository.reconnectTarget.value = device to BLEDeviceState.CONNECTED
        var opened = 0
        composeRule.setContent { SensorsRoute(historyData = { opened++ }, onBack = {}, viewModel = viewModel) }

        val end = System.currentTimeMillis() + 15_000
        while (composeRule.onAllNodes(hasText("CSC sensor")).fetchSemanticsNodes().isEmpty()) {
            assertTrue("connected sensor not shown", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        composeRule.onNodeWithText(context.getString(R.string.cadence_and_speed)).performClick()

        assertEquals(1, opened)
    }
}
