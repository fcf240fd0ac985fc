/*
 * Builds BleAppRepository over BLEServicesRepository and BLERepository, all on Unconfined
 * dispatchers. It connects a Robolectric Bluetooth device, then checks that the view model's
 * devices flow and the stored device name both become the device's name. The test uses two scopes:
 * an IO scope for the preferences store and a main-thread scope collecting the view model. Both
 * are cancelled in close.
 */
package com.quanoria.android.apps.settings.additionalsensors

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences

/** A BLE sensor picked on the sensors screen, as ProviderFactory 34/35/37 wire the BLE repositories. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AdditionalDevicesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope)
    /**
     * Collects on the main dispatcher, so shown changes only while the main looper runs.
     */
    private val collector = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @After
    fun close() {
        // The collector is stopped first, then the store's scope.
        collector.cancel()
        scope.cancel()
    }

    @Test
    fun aSensorPickedIsStoredAndShownAsTheConnectedDevice() {
        // Both Bluetooth permissions are granted on the app before any repository is built.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // With Unconfined, the repositories' coroutines start on the calling thread, so work begun
        // by connect starts during that call.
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
        // A remote device built from a fixed address. The shadow gives it the name both checks
        // expect.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(device).setName("CSC sensor")

        bleAppRepository.connect(device)

        // One poll needs both values: the latest value from the flow and the store's first read
        // must equal the name.
        idleUntil("the sensor shown and stored", 15_000, 50) { shown == "CSC sensor" && runBlocking { preferences.deviceName.first() } == "CSC sensor" }
    }
}
