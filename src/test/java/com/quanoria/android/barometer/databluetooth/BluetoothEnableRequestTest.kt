/*
 * Forces Build.VERSION.SDK_INT to API 30 with the adapter off. It collects the repository's device
 * flow on the main dispatcher and checks that the next started activity is the enable request.
 * SDK_INT is a static field shared by the whole test process, so the real value is saved first and
 * put back in finally, together with cancelling the collector.
 */
package com.quanoria.android.barometer.databluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Classic Bluetooth discovery with the adapter off asks the user to turn it on. Below API 31 there
 * is no BLUETOOTH_CONNECT permission to hold, so the request goes out without it.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BluetoothEnableRequestTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun belowApi31TheDeviceListAsksToTurnBluetoothOn() {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Off, so collecting the flow cannot discover and has to ask instead.
        shadowOf(adapter).setEnabled(false)
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        val shown = CoroutineScope(Dispatchers.Main + SupervisorJob())
        try {
            shown.launch { BluetoothDeviceRepository(context).devicesFlow.collect { } }
            // Runs the collector's start on the main looper so the request is recorded before the
            // check.
            shadowOf(Looper.getMainLooper()).idle()

            // No Bluetooth permission is granted in this test, and at API 30 the request still has
            // to go out.
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(context).nextStartedActivity?.action)
        } finally {
            shown.cancel()
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
