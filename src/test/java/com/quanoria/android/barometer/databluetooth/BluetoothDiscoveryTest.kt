/*
 * Treats collecting the view model's device list as the list being shown: a coroutine on the main
 * dispatcher collects it, and cancelling that scope closes the list. Robolectric's adapter
 * provides the radio, and a broadcast of ACTION_FOUND reports a device. The test waits on the
 * adapter's discovering flag and on the list's value.
 */
package com.quanoria.android.barometer.databluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.barometer.datasource.BluetoothDevicesViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil

/**
 * Classic Bluetooth discovery for the NMEA device list: the list being shown starts discovery,
 * a device found is listed, and discovery ends when the list is no longer shown.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BluetoothDiscoveryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun showingTheDeviceListDiscoversDevicesUntilItCloses() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Enabled, so discovery can start, unlike the enable-request test, where an adapter that
        // is off leads to a request instead.
        shadowOf(adapter).setEnabled(true)
        val viewModel = BluetoothDevicesViewModel(BluetoothDeviceRepository(context))
        val shown = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // An empty collector is enough, because discovery has to start from the subscription
        // alone.
        shown.launch { viewModel.devices.collect { } }
        idleUntil("discovery not started") { adapter.isDiscovering }

        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("NMEA GPS")
        // Delivered the way the system announces a found device, with the device in its extra.
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        idleUntil("device not listed") { viewModel.devices.value.isNotEmpty() }
        assertEquals("NMEA GPS", viewModel.devices.value.single().name)

        // The list keeps discovery running 5 s after it is no longer shown.
        shown.cancel()
        // Advances the main looper's clock past that delay so the pending stop can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idleUntil("discovery not cancelled") { !adapter.isDiscovering }
        assertFalse(adapter.isDiscovering)
    }
}
