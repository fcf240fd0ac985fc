/*
 * Declares the formatting contract for weights, lengths, distances, speeds, coordinates, times and
 * trip data items, which implementations fill in. Only temperature formatting has a default body
 * here, and it reads its labels from the Context passed to it rather than the context property.
 */
package app.format

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.telvilor.coreui.R
import app.tripdata.DataItemUI
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import trip.Trip
import trip.TripInterval
import trip.TripWithData

/**
 * The app's display formatter: the one type the DI graph hands out (provider 56, a [UnitFormatter]);
 * callers name it TemperatureFormatter, Formatter, DisplayFormatter or DataItemDisplay.
 */
interface TemperatureFormatter {
    val context: Context
    fun formatWeight(unit: Unit, weight: Float): String
    fun formatLength(unit: Unit, length: Float): String
    fun formatBearing(bearing: Float): Pair<String, String>
    fun formatAltitude(unit: Unit, altitude: Float): String
    fun formatDistance(unit: Unit, distance: Float, unitDistance: DistanceUnit?): String
    fun formatDataItem(dataType: DataItemType, tripWithData: TripWithData, distanceUnit: Unit, paceUnit: Unit, altitudeUnit: Unit, extraDistanceUnit: DistanceUnit?, extraSpeedUnit: SpeedUnit?): DataItemUI
    /** [extraDistanceUnit] and [extraSpeedUnit] (a boat's units) override the units, as in [formatDataItem]. */
    fun formatIntervalDataItem(dataType: DataItemType, distanceUnit: Unit, paceUnit: Unit, altitudeUnit: Unit, interval: TripInterval,
        extraDistanceUnit: DistanceUnit? = null, extraSpeedUnit: SpeedUnit? = null): DataItemUI
    fun formatDateTime(timestampMillis: Long): String
    fun formatTime(timestampMillis: Long): String
    fun formatDuration(millis: Long): String
    fun formatHoursMinutes(millis: Long): String
    fun formatLapTime(millis: Long): String
    fun formatAltitudeValue(unit: Unit, altitude: Float): String
    fun altitudeUnitLabel(unit: Unit): String
    fun formatElevationValue(unit: Unit, altitude: Float): String
    /**
     * Returns a DataItemUI like formatDataItem but takes a list of trips; its Unit arguments run
     * distance, altitude, pace, while formatDataItem and formatIntervalDataItem take distance,
     * pace, altitude.
     */
    fun formatSummary(dataType: DataItemType, tripsToProcess: ArrayList<Trip>, distanceUnit: Unit, altitudeUnit: Unit, paceUnit: Unit): DataItemUI
    fun formatUtm(latitude: Double, longitude: Double): String
    fun formatUtmCompact(latitude: Double, longitude: Double): String
    fun formatLatitude(format: CoordinatesDisplayFormat, lat: Double, lng: Double): String
    fun formatLongitude(format: CoordinatesDisplayFormat, lat: Double, lng: Double): String
    fun formatSpeed(unit: Unit, speed: Float, speedUnit: SpeedUnit?): String
    /** [value] metres as (number, unit label) in [unit], or in [distanceUnit] when given. */
    fun formatWithUnit(unit: Unit, value: Float, distanceUnit: DistanceUnit?): Pair<String, String>

    /**
     * Expects value in degrees Celsius, since the Fahrenheit branch converts from it, and returns
     * a whole number, a space and the localized unit label.
     */
    fun formatTemperature(context: Context, value: Float, unit: TemperatureUnit): String {
        // %d with toInt truncates toward zero instead of rounding: 21.9 shows as 21 and -0.7 as 0.
        val format = "%d"
        // The when covers every TemperatureUnit without an else, so adding a unit stops
        // compilation until a branch is added here.
        return when (unit) {
            TemperatureUnit.CELSIUS -> {
                val str = context.getString(R.string.deg_c)
                String.format(format, value.toInt()) + " " + str
            }
            TemperatureUnit.FAHRENHEIT -> {
                // Converts before truncating: 20.5 °C gives 20.5 × 1.8 + 32 = 68.9, shown as 68.
                val v = (value * 1.8f + 32.0f).toInt()
                val str = context.getString(R.string.deg_f)
                String.format(format, v) + " " + str
            }
        }
    }
}
