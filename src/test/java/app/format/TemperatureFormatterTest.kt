/*
 * Robolectric tests that pin down UnitFormatter's output. Each check passes a raw metric value
 * with a unit setting and compares the whole string, so rounding, truncation and unit choice are
 * all fixed here.
 */
package app.format

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.ElevationSummary
import trip.Trip
import trip.TripInterval
import trip.TripPoint
import trip.TripWithData

/**
 * The injected formatter (DI provider 56 builds a [UnitFormatter]) in each unit setting:
 * temperatures come in Celsius, distances in metres, speeds in m/s.
 */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TemperatureFormatterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val formatter: TemperatureFormatter = UnitFormatter(context)

    @Before
    fun decimalPoint() {
        // The US locale keeps the decimal separator a point, so expected strings such as "1.50 km"
        // hold on any machine.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun eachTemperatureUnitShowsTruncatedWholeDegrees() {
        // 21.9 shows as 21, so the temperature is truncated, not rounded.
        assertEquals("21 °C", formatter.formatTemperature(context, 21.9f, TemperatureUnit.CELSIUS))
        // 21.5 °C is 70.7 °F, truncated to 70.
        assertEquals("70 °F", formatter.formatTemperature(context, 21.5f, TemperatureUnit.FAHRENHEIT))
    }

    @Test
    fun eachDistanceSettingPicksItsUnit() {
        // 1500 m reaches 1 km, so it is shown in kilometres with two decimals.
        assertEquals("1.50 km", formatter.formatDistance(Unit.METRIC, 1500f, null))
        // 999.9 m stays below 1 km and shows as 999, so metres are truncated rather than rounded
        // to 1000.
        assertEquals("999 m", formatter.formatDistance(Unit.METRIC, 999.9f, null))
        // 1609.344 m is exactly one mile.
        assertEquals("1.00 mi", formatter.formatDistance(Unit.IMPERIAL, 1609.344f, null))
        // 100 m is 328.08 ft, shown as whole feet.
        assertEquals("328 ft", formatter.formatDistance(Unit.IMPERIAL, 100f, null))
        // A boat distance unit overrides the general setting.
        assertEquals("1.0 NM", formatter.formatDistance(Unit.METRIC, 1852f, DistanceUnit.NAUTICAL_MILES))
        // An explicit METRIC unit overrides the IMPERIAL setting too.
        assertEquals("1.50 km", formatter.formatDistance(Unit.IMPERIAL, 1500f, DistanceUnit.METRIC))
    }

    @Test
    fun eachSpeedSettingPicksItsUnit() {
        // 10 m/s times 3.6 is 36 km/h, shown whole.
        assertEquals("36 km/h", formatter.formatSpeed(Unit.METRIC, 10f, null))
        // 10 m/s is 22.37 mph, shown as 22.
        assertEquals("22 mph", formatter.formatSpeed(Unit.IMPERIAL, 10f, null))
        // 10 m/s is 19.44 knots, shown with one decimal.
        assertEquals("19.4 kn", formatter.formatSpeed(Unit.METRIC, 10f, SpeedUnit.KNOT))
        assertEquals("10.0 m/s", formatter.formatSpeed(Unit.METRIC, 10f, SpeedUnit.M_S))
        // 10 m/s is 32.81 ft/s.
        assertEquals("32.8 ft/s", formatter.formatSpeed(Unit.METRIC, 10f, SpeedUnit.FT_S))
        // An explicit speed unit overrides the general setting in both directions.
        assertEquals("36 km/h", formatter.formatSpeed(Unit.IMPERIAL, 10f, SpeedUnit.KM_H))
        assertEquals("22 mph", formatter.formatSpeed(Unit.METRIC, 10f, SpeedUnit.MPH))
    }

    @Test
    fun dataItemsCarryLabelValueAndUnit() {
        val summary = ElevationSummary(emptyList(), emptyList(), 2500f, 800f, 600_000L, 900_000L, 420f, 410f, 8.0, 7, 6)
        val trip = Trip(
            UUID.randomUUID(), 0L, "Lake", false, Date(0), Date(0), ActivityType.values().first(),
            3_723_000L, 0L, 12_346f, 410f, 300f, 4f, 9f, 5f, 100f, 520f, TripState.HISTORY, null, false, summary
        )
        // Every list is empty, so each asserted value comes from the trip or its summary.
        val data = TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList())
        // Passes the same unit for all three unit arguments and null for the last two.
        fun item(type: DataItemType, unit: Unit) =
            formatter.formatDataItem(type, data, unit, unit, unit, null, null)

        val distance = item(DataItemType.TOTAL_DISTANCE, Unit.METRIC)
        // 12_346 m is 12.346 km, rounded to 12.35.
        assertEquals(listOf("distance", "12.35", "km"), listOf(distance.title, distance.value, distance.unit))
        // 12_346 m is 7.671 mi.
        assertEquals("7.67", item(DataItemType.TOTAL_DISTANCE, Unit.IMPERIAL).value)
        // 3_723_000 ms is 3723 s, which is 1 h, 2 min and 3 s.
        assertEquals("01:02:03", item(DataItemType.TOTAL_TIME, Unit.METRIC).value)
        // The trip's 520 m is 1706.04 ft, shown as whole feet.
        assertEquals(listOf("1706", "ft"), item(DataItemType.HIGHEST_ALTITUDE, Unit.IMPERIAL).let { listOf(it.value, it.unit) })
        // Rides and the boat-named descents both count the summary's downhill runs.
        assertEquals("7", item(DataItemType.RIDES, Unit.METRIC).value)
        assertEquals("7", item(DataItemType.DESCENTS, Unit.METRIC).value)
        // The summary's 600_000 ms of downhill time is 10 minutes, shown as 10:00.
        assertEquals("10:00", item(DataItemType.DESCENTS_TIME, Unit.METRIC).value)
    }

    @Test
    fun elevationGainCountsOnlyTheClimbs() {
        // Each point's time is id seconds; the points differ only in time and altitude.
        fun point(id: Long, altitude: Float) =
            TripPoint(id, UUID.randomUUID(), null, Date(id * 1000), id * 1000, 0.0, 0.0, altitude, 0f, 0f, null, emptyList(), null, null, 0f)
        // Up 100 -> 150 m, then down 150 -> 110 m: 50 m of climb, a net change of 10 m.
        val climb = TripInterval(point(0, 100f), point(1, 150f))
        val descent = TripInterval(point(1, 150f), point(2, 110f))
        // The summary's ascent vertical is 50 and its ski vertical 40, matching the climb and the
        // descent.
        val summary = ElevationSummary(listOf(descent), listOf(climb), 0f, 0f, 0L, 0L, 40f, 50f, 0.0, 1, 1)
        val trip = Trip(
            UUID.randomUUID(), 0L, "Lake", false, Date(0), Date(0), ActivityType.values().first(),
            3_723_000L, 0L, 12_346f, 50f, 300f, 4f, 9f, 5f, 100f, 150f, TripState.HISTORY, null, false, summary
        )
        val data = TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList())
        val gain = formatter.formatDataItem(DataItemType.ELEVATION_GAIN, data, Unit.METRIC, Unit.METRIC, Unit.METRIC, null, null)
        // The gain is the 50 m climbed; the 40 m lost on the descent is not subtracted.
        assertEquals(listOf("50", "m"), listOf(gain.value, gain.unit))
    }

    @Test
    fun mgrsAgreesWithUtm() {
        val (lat, lng) = 52.52 to 13.405
        // In MGRS, the latitude text holds the zone and the 100 km square, and the longitude text
        // holds the easting and northing digits.
        val zoneAndSquare = formatter.formatLatitude(CoordinatesDisplayFormat.MGRS, lat, lng)
        val digits = formatter.formatLongitude(CoordinatesDisplayFormat.MGRS, lat, lng).split(" ")
        // The second word of the UTM text is the easting in metres; the northing below is read the
        // same way.
        val easting = formatter.formatLatitude(CoordinatesDisplayFormat.UTM, lat, lng).split(" ")[1].toDouble()
        val northing = formatter.formatLongitude(CoordinatesDisplayFormat.UTM, lat, lng).split(" ")[1].toDouble()
        assertEquals("33U UU", zoneAndSquare)
        // The MGRS digits are the UTM easting within its 100 km square, so they must equal the
        // easting modulo 100000 to within 1.5 m.
        assertEquals(easting % 100000, digits[0].toDouble(), 1.5)
        assertEquals(northing % 100000, digits[1].toDouble(), 1.5)
    }
}
