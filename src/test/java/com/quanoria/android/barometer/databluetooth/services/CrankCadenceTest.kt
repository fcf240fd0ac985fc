/*
 * Feeds two crank readings for one device into BikeSpeedAndCadenceDataSource.calculate and checks
 * the cadence each call returns. The source keeps the earlier reading between calls, so the second
 * result depends on the first call having run on the same source object.
 */
package com.quanoria.android.barometer.databluetooth.services

import android.app.Application
import android.bluetooth.BluetoothAdapter
import com.quanoria.android.barometer.databluetooth.BikeSensorData
import com.quanoria.android.barometer.databluetooth.CrankData
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crank cadence of the speed and cadence sensor: the first crank event has no earlier one to measure from. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class CrankCadenceTest {
    @Test
    fun theFirstCrankEventGivesNoCadenceAndTheNextOneDoes() {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        // The dispatcher is passed in. With Unconfined, any coroutine started on it runs at once
        // in the test thread.
        val source = BikeSpeedAndCadenceDataSource(Dispatchers.Unconfined)

        // 50 crank revolutions at 1 s (1024/1024 s): no cadence yet.
        assertNull(source.calculate(device, BikeSensorData(null, null, CrankData(50, 1024))).crankCadence)

        // One more revolution one second later: 60 rpm.
        assertEquals(60, source.calculate(device, BikeSensorData(null, null, CrankData(51, 2048))).crankCadence)
    }
}
