package com.quanoria.android.barometer.datasource

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import com.quanoria.android.barometer.databluetooth.BluetoothDeviceRepository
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
 * A boat's Bluetooth NMEA device as the data source (J38): the data-source dialog's Bluetooth option
 * lists the devices discovery finds, and the device picked becomes the location source.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BluetoothSourceTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("bluetooth-source-test", Context.MODE_PRIVATE)),
        ClockSource(15)
    )
    private val repository = NmeaUnitsConverterImpl().let { converter ->
        LocationRepositoryImpl(
            SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
            BluetoothDataSource(context, Dispatchers.IO),
            NmeaParserImpl(converter, Dispatchers.Unconfined),
            TcpClientImpl(Dispatchers.IO),
            Dispatchers.Unconfined,
        )
    }

    /**
     * Holds the dialog's device list view model, made as the DI's ComponentProvider 7 makes it
     * (the dialog's hiltViewModel() finds it in this store).
     */
    private val viewModels = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }.also { owner ->
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BluetoothDevicesViewModel(BluetoothDeviceRepository(context)) as T
        })[BluetoothDevicesViewModel::class.java]
    }

    @After
    fun close() {
        scope.cancel()
    }

    private fun idleUntil(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Compose recomposes when the rule syncs with it, the view models' flows run on the main looper.
        while (run { composeRule.waitForIdle(); !condition() }) {
            assertTrue(message, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun aDiscoveredDevicePickedBecomesTheLocationSource() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val viewModel = DataSourceViewModel(repository, preferences)
        var dismissed = 0
        composeRule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModels) {
                DataSourceDialog(true, true, { dismissed++ }, null, viewModel)
            }
        }

        composeRule.onNodeWithText("Bluetooth device").performClick()
        idleUntil("discovery not started") { adapter.isDiscovering }
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("NMEA GPS")
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        idleUntil("device not listed") { composeRule.onAllNodes(hasText("NMEA GPS")).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText("NMEA GPS").performClick()

        val source = repository.sourceFlow.value as LocationSource.BluetoothSource
        assertEquals("00:11:22:33:44:55", source.device.macAddress)
        assertEquals(device, source.device.androidDevice)
        // The dialog closes (the pick and the list's own close both report it).
        assertTrue(dismissed > 0)
    }
}
