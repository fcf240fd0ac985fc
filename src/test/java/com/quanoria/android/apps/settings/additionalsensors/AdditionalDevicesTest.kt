package com.quanoria.android.apps.settings.additionalsensors

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer

/** A BLE sensor picked on the sensors screen, as ProviderFactory 34/35/37 wire the BLE repositories. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AdditionalDevicesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15)
    )
    private val collector = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @After
    fun close() {
        collector.cancel()
        scope.cancel()
    }

    @Test
    fun aSensorPickedIsStoredAndShownAsTheConnectedDevice() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val bleAppRepository = BleAppRepository(
            BLEServicesRepository(
                BLERepository(context, Dispatchers.Unconfined),
                BikeSpeedAndCadenceDataSource(Dispatchers.Unconfined),
                Dispatchers.Unconfined
            ),
            preferences,
            Dispatchers.Unconfined
        )
        val viewModel = AdditionalDevicesViewModel(bleAppRepository, context)
        var shown: String? = null
        collector.launch { viewModel.devices.collect { shown = it } }
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(device).setName("CSC sensor")

        bleAppRepository.connect(device)

        val end = System.currentTimeMillis() + 15_000
        while (shown != "CSC sensor" || runBlocking { preferences.deviceName.first() } != "CSC sensor") {
            assertTrue("sensor not shown/stored: $shown", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
