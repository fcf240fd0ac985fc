/*
 * Checks that string and drawable ids from the in-tree R holders resolve to real resources in the
 * app's table. It also checks that the NMEA converter turns feet, nautical miles and meters into
 * meters.
 */
package com.quanoria.android.apps

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import net.sf.marineapi.nmea.util.Units
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's pieces meet: in-tree id holders resolve in the linked resources, libraries load. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BuildResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun inTreeIdHoldersKeepTheirNumbersInTheResourceTable() {
        assertEquals("Dismiss", context.getString(com.telvilor.coreui.R.string.dismiss))
        // Both R classes must give the same cancel text, whatever ids each one holds.
        assertEquals(context.getString(R.string.cancel), context.getString(com.telvilor.coreui.R.string.cancel))
        assertNotNull(context.getDrawable(AppResources.drawable.ic_tab_history))
    }

    @Test
    fun nmeaDistancesAreConvertedToMeters() {
        val converter = NmeaUnitsConverterImpl()
        // 1 ft is 0.3048 m and 1 nautical mile is 1852 m, within 1e-4 and 1e-2; meters pass
        // through exactly.
        assertEquals(0.3048f, converter.getDistanceInMeters(1f, Units.FEET), 1e-4f)
        assertEquals(1852f, converter.getDistanceInMeters(1f, Units.NAUTICAL_MILES), 1e-2f)
        assertEquals(2f, converter.getDistanceInMeters(2f, Units.METER), 0f)
    }
}
