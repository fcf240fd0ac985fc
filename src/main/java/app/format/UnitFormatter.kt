/*
 * Turns raw trip measurements (metres, metres per second, milliseconds, degrees and timestamps)
 * into display strings and DataItemUI title/value/unit cards, picking metric, imperial or an
 * explicit override unit on each call. Three card builders do the main work: formatDataItem for a
 * whole trip, formatIntervalDataItem for one interval and formatSummary across several trips. Each
 * switches on DataItemType, pulls the raw number from its source and passes it to distanceParts,
 * altitudeParts, speedParts or paceParts, which return a value/label pair. Coordinates go through
 * formatLatitude and formatLongitude, which build degree strings themselves or delegate to the UTM
 * routines or the MGRS converter. The only state held is the Context, so calls need no particular
 * order.
 */
package app.format

import android.content.Context
import app.geodesy.LatLng
import app.tripdata.DataItemLabels
import app.tripdata.DataItemUI
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType.*
import com.telvilor.coreui.R.string
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import trip.Trip
import trip.TripInterval
import trip.TripWithData

/**
 * Every unit label is read from context string resources at call time, so output follows the
 * current resources and nothing else is cached between calls.
 */
class UnitFormatter(override val context: Context) : Formatter {

    companion object {
        /** The same MM:SS / HH:MM:SS text as [formatDuration]; list builders call it without an instance. */
        fun formatDuration(millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
            // Below one hour the hours field is dropped: 125000 ms prints 02:05, while 3725000 ms
            // prints 01:02:05; minutes and seconds are taken modulo 60, so they stay within 0..59.
            return if (millis < TimeUnit.HOURS.toMillis(1)) String.format("%02d:%02d", minutes, seconds)
            else String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Weight comes in kilograms and is truncated toward zero, not rounded: 70.9 kg prints 70 kg,
     * and the imperial branch multiplies by 2.2046225 first, so 70 kg prints 154 lbs.
     */
    override fun formatWeight(unit: Unit, weight: Float): String {
        return when (unit) {
            Unit.METRIC -> String.format("%d %s", weight.toInt(), context.getString(string.kg))
            Unit.IMPERIAL -> String.format("%d %s", (weight * 2.2046225f).toInt(), context.getString(string.lbs))
        }
    }

    /**
     * Length comes in centimetres; the metric branch truncates, so 182.7 prints 182 cm.
     */
    override fun formatLength(unit: Unit, length: Float): String {
        return when (unit) {
            Unit.METRIC -> String.format("%d %s", length.toInt(), context.getString(string.cm))
            Unit.IMPERIAL -> {
                // Convert cm → inches, rounded up before the split, so 182 cm is 71.65 in, ceil
                // gives 72, which prints "6 ft 0 in".
                val totalInches = kotlin.math.ceil(length / 2.54f).toInt()
                // Integer division and remainder split an already whole inch count, which keeps
                // inches within 0..11; because ceil runs first, 71.65 in becomes 72 and never
                // shows as 5 ft 12 in.
                val feet = totalInches / 12
                val inches = totalInches % 12
                String.format(
                    "%d %s %d %s",
                    feet,
                    context.getString(string.feet),
                    inches,
                    context.getString(string.inch)
                )
            }
        }
    }

    /**
     * Returns the degree text and a 16-point compass name as separate strings, so the caller
     * decides the layout.
     */
    override fun formatBearing(bearing: Float): Pair<String, String> {
        // 16 compass sectors of 22.5° each
        val sector = kotlin.math.floor(Math.rint(bearing / 22.5)).toInt()
        // Degrees are truncated, so 359.9 shows 359°.
        val degrees = "${bearing.toInt()}°"
        val direction = when (sector) {
            1 -> "NNE"
            2 -> "NE"
            3 -> "ENE"
            4 -> "E"
            5 -> "ESE"
            6 -> "SE"
            7 -> "SSE"
            8 -> "S"
            9 -> "SSW"
            10 -> "SW"
            11 -> "WSW"
            12 -> "W"
            13 -> "WNW"
            14 -> "NW"
            15 -> "NNW"
            else -> "N"
        }
        return degrees to direction
    }

    override fun formatAltitude(unit: Unit, altitude: Float): String {
        // Passing false selects the above-sea-level labels, unlike the card builders, which pass
        // true.
        val (value, label) = altitudeParts(unit, altitude, false)
        return "$value $label"
    }

    /**
     * A non-null unitDistance decides the unit on its own; see distanceParts.
     */
    override fun formatDistance(unit: Unit, distance: Float, unitDistance: DistanceUnit?): String {
        val (value, label) = distanceParts(unit, distance, unitDistance)
        return "$value $label"
    }

    /**
     * Builds one trip-level card. value starts at "-" and measure at null, and each branch
     * overwrites them only when the trip holds the data, so a missing geoData leaves "-" on
     * screen. The unit parameters come in the order distance, pace, altitude here but distance,
     * altitude, pace in formatSummary, so callers passing them by position must watch the order.
     */
    override fun formatDataItem(
        dataType: DataItemType,
        tripWithData: TripWithData,
        distanceUnit: Unit,
        paceUnit: Unit,
        altitudeUnit: Unit,
        extraDistanceUnit: DistanceUnit?,
        extraSpeedUnit: SpeedUnit?,

        ): DataItemUI {
        val trip = tripWithData.trip
        // Only ELEVATION_GAIN accumulates into valueSum.
        var valueSum: Float = 0f
        var value: String = "-"
        var measure: String? = null
        var label: String = ""
        // Each branch assigns this at most once, which is what lets it stay a val without an
        // initializer; branches that don't assign it never read it.
        val valueMeasure: Pair<String, String>?

        when (dataType) {
            AVG_SPEED -> {
                // Speeds use paceUnit as the system and extraSpeedUnit as the override, so 10 m/s
                // shows 36 km/h for METRIC with no override.
                val (valuex, measurex) = speedParts(
                    paceUnit,
                    trip.averageSpeed,
                    extraSpeedUnit
                )
                value = valuex
                measure = measurex

                label = DataItemLabels.getLabel(dataType, context)


            }

            TOTAL_TIME -> {
                // timeElapsed is passed straight to the Long-taking formatDuration, so it is
                // non-null, unlike the geoData-backed times below.
                value = formatDuration(trip.timeElapsed)
                label = DataItemLabels.getLabel(dataType, context)
            }

            SKI_TIME -> {
                // downhillTime can be missing at either level, geoData or the field itself; the
                // elvis turns both cases into "-".
                value = "${(trip.geoData?.downhillTime)?.let { formatDuration(it) } ?: "-"}"
                label = DataItemLabels.getLabel(dataType, context)
            }

            UPHILL_TIME -> {
                value = "${(trip.geoData?.uphillTime)?.let { formatDuration(it) } ?: "-"}"
                label = DataItemLabels.getLabel(dataType, context)
            }

            REST_TIME -> {
                value = formatDuration(trip.restTimeElapsed)
                label = DataItemLabels.getLabel(dataType, context)
            }

            AVG_PACE -> {
                // trip.pace goes straight to paceParts, which truncates it to a whole number
                // before scaling it to milliseconds.
                val (valuex, measurex) = paceParts(
                    paceUnit,
                    trip.pace
                )
                value = valuex
                measure = measurex
                label = DataItemLabels.getLabel(dataType, context)
            }

            MAX_SPEED -> {
                val (valuex, measurex) = speedParts(
                    paceUnit,
                    trip.maxSpeed,
                    extraSpeedUnit
                )
                value = valuex
                measure = measurex
                label = DataItemLabels.getLabel(dataType, context)
            }

            RIDES -> {
                // Counts are shown as plain integers with no measure, so the card's unit stays
                // null.
                value = trip.geoData?.let { it.rides.toString() } ?: value
                label = DataItemLabels.getLabel(dataType, context)
            }

            LIFTS -> {
                value = trip.geoData?.let { it.lifts.toString() } ?: value
                label = DataItemLabels.getLabel(dataType, context)
            }

            TOTAL_DISTANCE -> {
                // Total distance uses distanceUnit as its system and extraDistanceUnit as the
                // override: 1500 m prints 1.50 km and 800 m prints 800 m.
                valueMeasure = distanceParts(
                    distanceUnit,
                    trip.totalDistance,
                    extraDistanceUnit
                )
                value = valueMeasure.first
                measure = valueMeasure.second
                label = DataItemLabels.getLabel(dataType, context)
            }

            // Types with no per-trip value here show only their label.
            START_TIME -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            END_TIME -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            CURRENT_ALTITUDE -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            SKI_VERTICAL -> {
                // Vertical is formatted as a distance in altitudeUnit, so 1500 m of vertical reads
                // 1.50 km rather than a whole-metre height.
                valueMeasure = trip.geoData?.skiVertical?.let {
                    distanceParts(
                        altitudeUnit,
                        it,
                        extraDistanceUnit
                    )
                }
                value = valueMeasure?.first ?: value
                // With no value the measure becomes an empty string, not the null that branches
                // setting nothing return.
                measure = valueMeasure?.second ?: ""

                label = DataItemLabels.getLabel(dataType, context)
            }

            HIGHEST_ALTITUDE -> {
                // Highest and lowest elevation pass true to altitudeParts, so the label is plain m
                // or ft without the sea-level suffix.
                valueMeasure = trip.highestElevation.let {
                    altitudeParts(
                        altitudeUnit,
                        it,
                        true
                    )
                }
                value = valueMeasure.first
                measure = valueMeasure.second

                label = DataItemLabels.getLabel(dataType, context)
            }

            LOWEST_ALTITUDE -> {
                valueMeasure = trip.lowestElevation.let {
                    altitudeParts(
                        altitudeUnit,
                        it,
                        true
                    )
                }
                value = valueMeasure.first
                measure = valueMeasure.second
                label = DataItemLabels.getLabel(dataType, context)
            }

            ELEVATION_GAIN -> {
                trip.geoData?.intervals?.forEach { interval ->
                    val end = interval.end
                    // Intervals without an end are skipped, and descents add nothing, so this is
                    // total climb.
                    if (end != null && end.altitude > interval.start.altitude) {
                        // Intervals 100→150, 150→120 and 120→130 add 50 and 10, giving 60; the
                        // middle descent contributes nothing.
                        valueSum += (end.altitude - interval.start.altitude)
                    }
                }

                // Formatting happens only when intervals is non-null: a present but empty list
                // shows 0 m, while a missing list leaves "-".
                valueMeasure = trip.geoData?.intervals?.let {
                    distanceParts(
                        altitudeUnit,
                        valueSum,
                        extraDistanceUnit
                    )
                }

                value = valueMeasure?.first ?: value
                measure = valueMeasure?.second ?: ""
                label = DataItemLabels.getLabel(dataType, context)
            }

            UPHILL_DISTANCE -> {
                // Uphill distance takes paceUnit as its system, whereas CLIMBING_DISTANCE below
                // reads the same uphillDistance with distanceUnit.
                valueMeasure = trip.geoData?.uphillDistance?.let {
                    distanceParts(
                        paceUnit,
                        it,
                        extraDistanceUnit
                    )
                }
                value = valueMeasure?.first ?: value
                measure = valueMeasure?.second ?: ""
                label = DataItemLabels.getLabel(dataType, context)
            }

            CLIMBING_DISTANCE -> {
                valueMeasure = trip.geoData?.uphillDistance?.let {
                    distanceParts(
                        distanceUnit,
                        it,
                        extraDistanceUnit
                    )
                }
                value = valueMeasure?.first ?: value
                measure = valueMeasure?.second ?: ""
                label = DataItemLabels.getLabel(dataType, context)
            }

            SKI_DISTANCE -> {
                // SKI_DISTANCE and DESCENTS_DISTANCE read the same downhillDistance and format it
                // the same way, so the two cards always show equal values.
                valueMeasure = trip.geoData?.downhillDistance?.let {
                    distanceParts(
                        distanceUnit,
                        it,
                        extraDistanceUnit
                    )
                }
                value = valueMeasure?.first ?: value
                measure = valueMeasure?.second ?: ""
                label = DataItemLabels.getLabel(dataType, context)
            }

            DESCENTS_DISTANCE -> {
                valueMeasure = trip.geoData?.downhillDistance?.let {
                    distanceParts(
                        distanceUnit,
                        it,
                        extraDistanceUnit
                    )
                }
                value = valueMeasure?.first ?: value
                measure = valueMeasure?.second ?: ""
                label = DataItemLabels.getLabel(dataType, context)
            }

            SEGMENTS_HIGHEST_SPEED -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            BURNED_CALORIES -> {
                // Calories are truncated to a whole number and shown without a measure.
                value = trip.caloriesBurned.toInt().toString()
                label = DataItemLabels.getLabel(dataType, context)
            }

            SEGMENTS_TOTAL -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            SEGMENTS_LONGEST_DISTANCE -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            SEGMENTS_LONGEST_DURATION -> {
                label = DataItemLabels.getLabel(dataType, context)
            }

            SEGMENTS_BIGGEST_ELEVATION_GAIN -> {
                label = DataItemLabels.getLabel(dataType, context)
            }
            CURRENT_SPEED -> {
                // Current speed is the speed of the last recorded point; with no points it falls
                // back to 0, so the card shows 0 km/h rather than "-".
                val (valuex, measurex) = speedParts(
                    paceUnit,
                    tripWithData.tripPoints.lastOrNull()?.speed ?: 0f,
                    extraSpeedUnit
                )
                value = valuex
                measure = measurex
                label = DataItemLabels.getLabel(dataType, context)
            }

            else -> {
                // Entries without a branch of their own share the values above, matched by position
                when (dataType.ordinal) {
                    // Ordinals depend on the declaration order of DataItemType, so adding or
                    // moving an entry there changes which types land in these cases. Any ordinal
                    // not listed keeps "-" and gets only its label.
                    4, 16 -> value = trip.geoData?.let { it.rides.toString() } ?: value
                    5, 17 -> value = trip.geoData?.let { it.lifts.toString() } ?: value
                    6, 18 -> {
                        val parts = trip.geoData?.skiVertical?.let {
                            distanceParts(
                                altitudeUnit,
                                it,
                                extraDistanceUnit
                            )
                        }
                        value = parts?.first ?: value
                        measure = parts?.second ?: ""
                    }
                    8, 19 -> value = trip.geoData?.downhillTime?.let { formatDuration(it) } ?: value
                    9, 20 -> value = trip.geoData?.uphillTime?.let { formatDuration(it) } ?: value
                }
                label = DataItemLabels.getLabel(dataType, context)
            }

        }

        // unit may be null, an empty string or a real label, depending on which branch ran.
        return DataItemUI(
            title = label,
            value = value ,
            unit = measure
        )
    }

    /**
     * Builds a card for a single interval from differences between its start and end points or
     * from scans of interval.points, not from stored trip totals.
     */
    override fun formatIntervalDataItem(
        dataType: DataItemType,
        distanceUnit: Unit,
        paceUnit: Unit,
        altitudeUnit: Unit,
        interval: TripInterval,
        extraDistanceUnit: DistanceUnit?,
        extraSpeedUnit: SpeedUnit?,
    ): DataItemUI {
        val start = interval.start
        val end = interval.end
        var value: String = "-"
        var measure: String? = null

        when (dataType) {
            // Duration is the end date minus the start date in milliseconds: 10:00:00 to 10:12:30
            // gives 750000 ms and prints 12:30, and all three types show that same span.
            TOTAL_TIME, SKI_TIME, UPHILL_TIME -> {
                // Every branch that reads end leaves the value at "-" while the interval has no
                // end yet.
                value = end?.let { formatDuration(it.date.time - start.date.time) } ?: value
            }

            TOTAL_DISTANCE -> if (end != null) {
                // Distance is the difference of the cumulative totalDistance at the two ends: 5200
                // minus 3700 gives 1500 m, printed as 1.50 km.
                val (valuex, measurex) = distanceParts(distanceUnit, end.totalDistance - start.totalDistance, extraDistanceUnit)
                value = valuex
                measure = measurex
            }

            ELEVATION_GAIN, SKI_VERTICAL -> if (end != null) {
                // Gain is end altitude minus start altitude with no override unit, so a net
                // descent prints negative (80 m down gives -80 m); paceUnit picks the system.
                val (valuex, measurex) = distanceParts(paceUnit, end.altitude - start.altitude, null)
                value = valuex
                measure = measurex
            }

            AVG_PACE -> {
                var pace = 0f
                val points = interval.points
                if (points.isNotEmpty()) {
                    // Elapsed minutes per kilometre times 60, which gives seconds per kilometre:
                    // 300000 ms over 1000 m gives 5 / 1 × 60 = 300. Zero distance makes the result
                    // infinite or NaN, so pace stays 0 and prints 00:00.
                    val paceValue = abs(points.last().totalTime - points.first().totalTime) / 1000.0 / 60.0 /
                            (abs(points.last().totalDistance - points.first().totalDistance) / 1000.0) * 60.0
                    if (!paceValue.isNaN() && !paceValue.isInfinite()) {
                        pace = paceValue.toFloat()
                    }
                }
                // For METRIC, paceParts turns 300 into 300000 ms and prints 05:00.
                val (valuex, measurex) = paceParts(paceUnit, pace)
                value = valuex
                measure = measurex
            }

            MAX_SPEED -> {
                // An interval without points gives 0 here, not "-".
                val maxSpeed = interval.points.maxOfOrNull { it.speed } ?: 0f
                val (valuex, measurex) = speedParts(paceUnit, maxSpeed, extraSpeedUnit)
                value = valuex
                measure = measurex
            }

            // All four distance types show the same end-minus-start totalDistance for an interval.
            UPHILL_DISTANCE, CLIMBING_DISTANCE, SKI_DISTANCE, DESCENTS_DISTANCE -> if (end != null) {
                val (valuex, measurex) = distanceParts(
                    distanceUnit,
                    end.totalDistance - start.totalDistance,
                    extraDistanceUnit
                )
                value = valuex
                measure = measurex
            }

            AVG_SPEED -> {
                var averageSpeed = 0f
                val points = interval.points
                if (points.isNotEmpty()) {
                    var speedSum = 0f
                    // The average is the plain mean of point speeds, not distance over time, so
                    // every point counts equally however far apart they are: 2, 4 and 6 m/s give 4
                    // m/s. The finite checks keep a NaN or infinite sum out of the formatter and
                    // leave the fallback of 0.
                    for (point in points) {
                        speedSum += point.speed
                    }
                    if (!speedSum.isNaN() && !speedSum.isInfinite()) {
                        val average = speedSum / points.size
                        if (!average.isNaN() && !average.isInfinite()) {
                            averageSpeed = average
                        }
                    }
                }
                val (valuex, measurex) = speedParts(paceUnit, averageSpeed, extraSpeedUnit)
                value = valuex
                measure = measurex
            }

            HIGHEST_ALTITUDE -> {
                // An interval without points leaves the value at "-"; MIN_ALTITUDE below works the
                // same way.
                interval.points.maxOfOrNull { it.altitude }?.let {
                    // true selects the plain m or ft label.
                    val (valuex, measurex) = altitudeParts(altitudeUnit, it, true)
                    value = valuex
                    measure = measurex
                }
            }

            LOWEST_ALTITUDE -> {
                interval.points.minOfOrNull { it.altitude }?.let {
                    val (valuex, measurex) = altitudeParts(altitudeUnit, it, true)
                    value = valuex
                    measure = measurex
                }
            }

            else -> {
                // Entries without a branch of their own, matched by position
                when (dataType.ordinal) {
                    // Same net altitude difference as ELEVATION_GAIN above; like the trip-level
                    // fallback, these ordinals follow the declaration order of DataItemType.
                    6, 18 -> if (end != null) {
                        val (valuex, measurex) = distanceParts(paceUnit, end.altitude - start.altitude, null)
                        value = valuex
                        measure = measurex
                    }
                    8, 9, 19, 20 -> value = end?.let { formatDuration(it.date.time - start.date.time) } ?: value
                    // Ordinal 29 shows the interval's start clock time through formatTime; 30
                    // shows the end time, or "-" while the interval has no end.
                    29 -> value = formatTime(start.date.time)
                    30 -> value = end?.let { formatTime(it.date.time) } ?: value
                }
            }
        }

        // Unlike formatDataItem, the title is looked up once here for every type.
        return DataItemUI(
            title = DataItemLabels.getLabel(dataType, context),
            value = value,
            unit = measure
        )
    }

    /**
     * Both DateFormat instances use the default locale at MEDIUM style and are created on each
     * call, so no formatter is shared between threads; the result is the date, a comma and the
     * time.
     */
    override fun formatDateTime(timestampMillis: Long): String {
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        val date = dateFormat.format(Date(timestampMillis))

        // Format time using locale default (24h or 12h depending on locale)
        val timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)
        val time = timeFormat.format(Date(timestampMillis))

        // Combine date and time
        return date + ", " + time
    }

    override fun formatTime(timestampMillis: Long): String {
        // Format time using locale default (24h or 12h depending on locale)
        val timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)
        return timeFormat.format(Date(timestampMillis))
    }


    /**
     * Same layout as the companion version; hours are not wrapped at 24, so 90000000 ms prints
     * 25:00:00.
     */
    override fun formatDuration(millis: Long): String {
        return if (millis < TimeUnit.HOURS.toMillis(1)) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                    TimeUnit.HOURS.toMinutes(1)

            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1)
            String.format("%02d:%02d", minutes, seconds)

        } else {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                    TimeUnit.HOURS.toMinutes(1)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }



    /**
     * Shows whole minutes only, with seconds dropped: 5400000 ms gives 1 hour and 30 minutes with
     * both unit labels, while anything under an hour shows only the minute part, so 59999 ms shows
     * 0 with the minute unit.
     */
    override fun formatHoursMinutes(millis: Long): String {
        val totalSeconds = millis / 1000
        val min = (totalSeconds / 60) % 60
        val hrs = totalSeconds / 3600

        val unitHour = context.getString(string.unit_hour)
        val unitMin = context.getString(string.unit_min)

        val hours = String.format("%d %s", hrs, unitHour)
        val minutes = String.format("%d %s", min, unitMin)

        val string =
            if (hrs > 0) String.format(
                "%s %s",
                hours,
                minutes
            ) else minutes

        return string
    }


     /**
      * Produces the same text as formatDuration; within this class paceParts is its caller.
      */
     fun formatShortDuration(millis: Long): String {
        return if (millis < TimeUnit.HOURS.toMillis(1)) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                    TimeUnit.HOURS.toMinutes(1)

            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1)
            String.format("%02d:%02d", minutes, seconds)

        } else {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                    TimeUnit.HOURS.toMinutes(1)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Adds tenths of a second after a dot by dividing the millisecond remainder by 100: 65432 ms
     * prints 01:05.4 and 3725950 ms prints 01:02:05.9.
     */
    override fun formatLapTime(millis: Long): String {
        return if (millis < TimeUnit.HOURS.toMillis(1)) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                    TimeUnit.HOURS.toMinutes(1)

            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1)
            val ms =
                TimeUnit.MILLISECONDS.toMillis(millis) %
                        TimeUnit.SECONDS.toMillis(1) / 100
            String.format("%02d:%02d.%1d", minutes, seconds, ms)

        } else {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                    TimeUnit.HOURS.toMinutes(1)
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) %
                        TimeUnit.MINUTES.toSeconds(1)
            val ms =
                TimeUnit.MILLISECONDS.toMillis(millis) %
                        TimeUnit.SECONDS.toMillis(1) / 100
            String.format("%02d:%02d:%02d.%1d", hours, minutes, seconds, ms)
        }
    }

    /**
     * Returns the number only, truncated; pair it with altitudeUnitLabel for the sea-level label.
     * For IMPERIAL, 1000 m is 3280.84 ft and reads 3280.
     */
    override fun formatAltitudeValue(unit: Unit, altitude: Float): String {
        return when (unit) {
            Unit.METRIC -> "%d".format(altitude.toInt()) // meters
            Unit.IMPERIAL -> "%d".format((altitude * 3.28084f).toInt()) // feet
        }
    }

    override fun altitudeUnitLabel(unit: Unit): String {
        return when (unit) {
            Unit.METRIC -> context.getString(string.unit_m_amsl)
            Unit.IMPERIAL -> context.getString(string.unit_ft_amsl)
        }
    }

    /**
     * Same arithmetic as formatAltitudeValue.
     */
    override fun formatElevationValue(unit: Unit, altitude: Float): String {
        return when (unit) {
            Unit.METRIC -> "%d".format(altitude.toInt()) // meters
            Unit.IMPERIAL -> "%d".format((altitude * 3.28084f).toInt()) // feet
        }
    }

    /**
     * Aggregates one card over several trips. Only TOTAL_TIME, TOTAL_DISTANCE and ELEVATION_GAIN
     * produce a value, and every other type returns its label with "-". No override units reach
     * distanceParts here, so it always uses the Unit system.
     */
    override fun formatSummary(
        dataType: DataItemType,
        tripsToProcess: ArrayList<Trip>,
        distanceUnit: Unit,
        altitudeUnit: Unit,
        paceUnit: Unit,
    ): DataItemUI {
        var value = "-"
        var measure: String? = null
        var valueSum: Long = 0
        var valueSumFloat: Float = 0f

        when (dataType) {
            TOTAL_TIME -> {
                // Summing as a Long keeps multi-day totals exact; an empty list gives 0 and prints
                // 00:00.
                tripsToProcess.forEach { trip ->
                    valueSum += trip.timeElapsed
                }
                value = formatDuration(valueSum)
            }


            TOTAL_DISTANCE -> {
                // Float sum of the per-trip distances; an empty list prints 0 m.
                valueSumFloat = tripsToProcess.map { it.totalDistance }.sum()
                val (valuex, measurex) = distanceParts(distanceUnit, valueSumFloat)
                value = valuex
                measure = measurex
            }

            ELEVATION_GAIN -> {
                // Uses each trip's stored elevationGainSum rather than the interval scan of
                // formatDataItem, formatted with altitudeUnit.
                valueSumFloat = tripsToProcess.map { it.elevationGainSum }.sum()
                val (valuex, measurex) = distanceParts(altitudeUnit, valueSumFloat)
                value = valuex
                measure = measurex
            }

            else -> {

            }
        }

        return DataItemUI(
            title = DataItemLabels.getLabel(dataType, context),
            value = value,
            unit = measure
        )
    }



    /**
     * Exposes distanceParts as the value/label pair, without joining the two.
     */
    override fun formatWithUnit(unit: Unit, value: Float, distanceUnit: DistanceUnit?) = distanceParts(unit, value, distanceUnit)

    /**
     * Returns the value and the unit label separately for card layouts. A non-null distanceUnit
     * decides the unit alone and unit is ignored; otherwise unit picks metric or imperial. Below
     * each switch-over threshold whole numbers are truncated, so 999.9 m prints 999 m while 1500 m
     * prints 1.50 km. String.format uses the default locale, so the decimal separator may be a
     * comma.
     */
    fun distanceParts(
        unit: Unit,
        distanceMeters: Float,
        distanceUnit: DistanceUnit? = null
    ): Pair<String, String> {
        return distanceUnit?.let {

            when (it) {
                DistanceUnit.METRIC -> {
                    if (distanceMeters >= 1000) {
                        String.format("%.2f", distanceMeters / 1000) to context.getString(
                            string.unit_km
                        ) // Kilometers
                    } else {
                        String.format("%d", distanceMeters.toInt()) to context.getString(string.unit_m) // Meters
                    }
                }

                DistanceUnit.IMPERIAL -> {
                    // Metres become feet, and the output switches to miles at 5280 ft: 2000 m is
                    // 6561.68 ft and prints 1.24 mi, while 1000 m prints 3280 ft.
                    val distanceFeet = distanceMeters * 3.28084f
                    if (distanceFeet >= 5280) {
                        String.format("%.2f", distanceFeet / 5280) to context.getString(
                            string.unit_mi
                        ) // Miles
                    } else {
                        String.format("%d", distanceFeet.toInt()) to context.getString(string.unit_ft) // Feet
                    }
                }

                DistanceUnit.NAUTICAL_MILES -> {
                    // Nautical miles never switch to a smaller unit and keep one decimal: 1852 m
                    // prints 1.0 and 500 m prints 0.3.
                    String.format(
                        "%.1f",
                        distanceMeters * 0.0005399568f
                    ) to context.getString(string.unit_nm)
                }
            }
        } ?: run {
            when (unit) {
                Unit.METRIC -> {
                    if (distanceMeters >= 1000) {
                        String.format("%.2f", distanceMeters / 1000) to context.getString(
                            string.unit_km
                        ) // Kilometers
                    } else {
                        String.format("%d", distanceMeters.toInt()) to context.getString(string.unit_m) // Meters
                    }
                }

                Unit.IMPERIAL -> {
                    val distanceFeet = distanceMeters * 3.28084f
                    if (distanceFeet >= 5280) {
                        String.format("%.2f", distanceFeet / 5280) to context.getString(
                            string.unit_mi
                        ) // Miles
                    } else {
                        String.format("%d", distanceFeet.toInt()) to context.getString(string.unit_ft) // Feet
                    }
                }
            }
        }
    }

    /**
     * true picks the plain m or ft labels used on cards; false picks the above-sea-level labels
     * used by formatAltitude. Values are truncated toward zero, so -12.7 m prints -12.
     */
    fun altitudeParts(
        unit: Unit,
        distanceMeters: Float,
        isPrecedingZero: Boolean
    ): Pair<String, String> {
        return when (unit) {
            Unit.METRIC -> {
                String.format("%d", distanceMeters.toInt()) to context.getString(
                    if (isPrecedingZero)
                        string.unit_m
                    else string.unit_m_amsl
                ) // Meters
            }

            Unit.IMPERIAL -> {
                val distanceFeet = distanceMeters * 3.28084f
                String.format("%d", distanceFeet.toInt()) to context.getString(
                    if (isPrecedingZero)
                        string.unit_ft
                    else string.unit_ft_amsl
                ) // Feet
            }
        }
    }

    /**
     * The value is turned into milliseconds for formatShortDuration. METRIC truncates it to a
     * whole number and then multiplies by 1000, so 300 prints 05:00. IMPERIAL multiplies by 1000
     * and 1.609344 before truncating, so 300 becomes 482803 ms and prints 08:02.
     */
    fun paceParts(unit: Unit, paceMinutesPerKm: Float): Pair<String, String> {
        return when (unit) {
            Unit.METRIC -> {
                formatShortDuration((paceMinutesPerKm.toLong()) * 1000).toString() to context.getString(
                    string.unit_pace_km
                ) // min/km
            }

            Unit.IMPERIAL -> {
                val paceMinutesPerMile = paceMinutesPerKm * 1000 * 1.609344f
                formatShortDuration((paceMinutesPerMile.toLong())).toString() to context.getString(
                    string.unit_pace_mi
                ) // min/mi
            }
        }
    }

    /**
     * A non-null speedUnit overrides unit. Units shown as integers truncate, while the others keep
     * one decimal: 10 m/s prints 36 km/h, 22 mph, 10.0 m/s, 32.8 ft/s or 19.4 knots.
     */
    fun speedParts(
        unit: Unit,
        speedMps: Float,
        speedUnit: SpeedUnit? = null
    ): Pair<String, String> {
        return speedUnit?.let {
            when (it) {
                SpeedUnit.M_S ->
                    String.format("%.1f", speedMps) to context.getString(string.unit_ms)

                SpeedUnit.FT_S ->
                    String.format("%.1f", speedMps * 3.28084f) to context.getString(string.unit_fts)

                SpeedUnit.MPH ->
                    String.format("%d", (speedMps * 2.236936f).toInt()) to context.getString(
                        string.unit_mph
                    )

                SpeedUnit.KM_H ->
                    String.format("%d", (speedMps * 3.6f).toInt()) to context.getString(string.unit_kmh)

                SpeedUnit.KNOT ->
                    String.format("%.1f", speedMps * 1.943844f) to context.getString(string.unit_knot)
            }
        } ?: run {
            when (unit) {
                Unit.METRIC -> String.format(
                    "%d",
                    (speedMps * 3.6f).toInt()
                ) to context.getString(string.unit_kmh)

                Unit.IMPERIAL -> String.format(
                    "%d",
                    (speedMps * 2.236936f).toInt()
                ) to context.getString(
                    string.unit_mph
                )
            }
        }
    }

    /**
     * Projects latitude and longitude to a UTM zone, band letter and easting with closed-form
     * series, and returns them as one string with four decimals on the easting. Zone example:
     * longitude 13.4 gives 13.4 / 6 + 31 = 33.23, floored to 33.
     */
    override fun formatUtm(latitude: Double, longitude: Double): String {
        // Calculate UTM zone
        val zone = kotlin.math.floor((longitude / 6) + 31).toInt()

        // Determine latitude band
        val latLetter = when {
            latitude < -72.0 -> 'C'
            latitude < -64.0 -> 'D'
            latitude < -56.0 -> 'E'
            latitude < -48.0 -> 'F'
            latitude < -40.0 -> 'G'
            latitude < -32.0 -> 'H'
            latitude < -24.0 -> 'J'
            latitude < -16.0 -> 'K'
            latitude < -8.0 -> 'L'
            latitude < 0.0 -> 'M'
            latitude < 8.0 -> 'N'
            latitude < 16.0 -> 'P'
            latitude < 24.0 -> 'Q'
            latitude < 32.0 -> 'R'
            latitude < 40.0 -> 'S'
            latitude < 48.0 -> 'T'
            latitude < 56.0 -> 'U'
            latitude < 64.0 -> 'V'
            latitude < 72.0 -> 'W'
            else -> 'X'
        }

        // Conversion constants
        val k0 = 0.9996   // UTM scale factor
        val e = 0.0820944379 // WGS84 second eccentricity

        val latRad = latitude * PI / 180
        // Offset from the zone's central meridian, zone × 6 − 183 degrees: zone 33 is centred on
        // 15°, so longitude 13.4 gives −1.6°, converted to radians.
        val lonOffsetRad = longitude * PI / 180 - (zone * 6 - 183) * PI / 180
        val cosLat = cos(latRad)
        // Half the log of (1 + x) / (1 − x), with x = sin(offset) × cos(lat), is the inverse
        // hyperbolic tangent of x.
        val logTerm = ln((sin(lonOffsetRad) * cosLat + 1) / (1 - sin(lonOffsetRad) * cosLat)) * 0.5

        // Easting calculation
        val eastingBase = logTerm * k0 * 6399593.62 / (cosLat.pow(2) * e.pow(2) + 1).pow(0.5)
        val eastingCorrection = cosLat.pow(2) * (logTerm.pow(2) * (e.pow(2) / 2))
        // Adds the 500000 m false easting, then rounds to two decimals by rounding the value times
        // 100.
        val easting = Math.round(((eastingCorrection / 3 + 1) * eastingBase + 500000) * 100) * 0.01

        // Northing calculation
        val northingArc = (atan(tan(latRad) / cos(lonOffsetRad)) - latRad) * k0 * 6399593.625 /
                sqrt(cosLat.pow(2) * 0.006739496742 + 1)
        val northingBase = (cosLat.pow(2) * (logTerm.pow(2) * 0.003369748371) + 1) * northingArc
        val sin2Lat = sin(latitude * 2.0 * PI / 180)
        val latTerm = sin2Lat / 2 + latRad
        val series1 = latRad - latTerm * 0.005054622556
        val series2 = (cosLat.pow(2) * sin2Lat + latTerm * 3) * 4.258201531e-05
        val series3 = (cosLat.pow(2) * sin2Lat + latTerm * 3) * 5 / 4
        val series4 = cosLat.pow(2) * (cosLat.pow(2) * sin2Lat)
        var northing = (series2 / 4 + series1 - (series4 + series3) * 1.674057895e-07 / 3) *
                (k0 * 6399593.625) + northingBase

        // Adjust northing for southern hemisphere
        if (latLetter < 'M') {
            northing += 10000000
        }

        // Round to 2 decimal places
        northing = Math.round(northing * 100) * 0.01

        // Format the output
        return String.format("%d%s %.4f", zone, latLetter, easting)
    }

    /**
     * Same projection as formatUtm, but the returned text carries the northing instead of the
     * easting; formatLongitude uses it for the second coordinate line.
     */
    override fun formatUtmCompact(latitude: Double, longitude: Double): String {
        // Calculate UTM zone
        val zone = kotlin.math.floor((longitude / 6) + 31).toInt()

        // Determine latitude band
        val latLetter = when {
            latitude < -72.0 -> 'C'
            latitude < -64.0 -> 'D'
            latitude < -56.0 -> 'E'
            latitude < -48.0 -> 'F'
            latitude < -40.0 -> 'G'
            latitude < -32.0 -> 'H'
            latitude < -24.0 -> 'J'
            latitude < -16.0 -> 'K'
            latitude < -8.0 -> 'L'
            latitude < 0.0 -> 'M'
            latitude < 8.0 -> 'N'
            latitude < 16.0 -> 'P'
            latitude < 24.0 -> 'Q'
            latitude < 32.0 -> 'R'
            latitude < 40.0 -> 'S'
            latitude < 48.0 -> 'T'
            latitude < 56.0 -> 'U'
            latitude < 64.0 -> 'V'
            latitude < 72.0 -> 'W'
            else -> 'X'
        }

        // Conversion constants
        val k0 = 0.9996   // UTM scale factor
        val e = 0.0820944379 // WGS84 second eccentricity

        val latRad = latitude * PI / 180
        val lonOffsetRad = longitude * PI / 180 - (zone * 6 - 183) * PI / 180
        val cosLat = cos(latRad)
        val logTerm = ln((sin(lonOffsetRad) * cosLat + 1) / (1 - sin(lonOffsetRad) * cosLat)) * 0.5

        // Easting calculation
        val eastingBase = logTerm * k0 * 6399593.62 / (cosLat.pow(2) * e.pow(2) + 1).pow(0.5)
        val eastingCorrection = cosLat.pow(2) * (logTerm.pow(2) * (e.pow(2) / 2))
        val easting = Math.round(((eastingCorrection / 3 + 1) * eastingBase + 500000) * 100) * 0.01

        // Northing calculation
        val northingArc = (atan(tan(latRad) / cos(lonOffsetRad)) - latRad) * k0 * 6399593.625 /
                sqrt(cosLat.pow(2) * 0.006739496742 + 1)
        val northingBase = (cosLat.pow(2) * (logTerm.pow(2) * 0.003369748371) + 1) * northingArc
        val sin2Lat = sin(latitude * 2.0 * PI / 180)
        val latTerm = sin2Lat / 2 + latRad
        val series1 = latRad - latTerm * 0.005054622556
        val series2 = (cosLat.pow(2) * sin2Lat + latTerm * 3) * 4.258201531e-05
        val series3 = (cosLat.pow(2) * sin2Lat + latTerm * 3) * 5 / 4
        val series4 = cosLat.pow(2) * (cosLat.pow(2) * sin2Lat)
        var northing = (series2 / 4 + series1 - (series4 + series3) * 1.674057895e-07 / 3) *
                (k0 * 6399593.625) + northingBase

        // Adjust northing for southern hemisphere (bands C to M)
        if (latLetter < 'N') {
            // Adding 10000000 keeps southern-hemisphere northings positive: -33.9° falls in band
            // H, before N, so the offset applies.
            northing += 10000000
        }

        // Round to 2 decimal places
        northing = Math.round(northing * 100) * 0.01

        // Format the output
        return String.format("%d%s %.4f", zone, latLetter, northing)
    }

    /**
     * Builds the first coordinate line. DD, DMM and DMS read only lat, while UTM and MGRS need
     * both coordinates.
     */
    override fun formatLatitude(
        format: CoordinatesDisplayFormat,
        lat: Double,
        lng: Double
    ): String {
        when (format) {
            CoordinatesDisplayFormat.DD -> {
                // Multiplying and then dividing by 3600 leaves the value unchanged; the sign picks
                // N or S and the magnitude keeps five decimals, so -33.86785 prints S 33.86785°.
                val d = lat * 3600.0 / 3600
                return String.format("%s %.5f°", if (d >= 0) "N" else "S", Math.abs(d))
            }

            CoordinatesDisplayFormat.DMM -> {
                // Works in arc-seconds: 48.8584 gives 175890.24 s, whole degrees 48, and a
                // remainder of 3090.24 s that becomes 51.504 minutes, printed N 48°51.50400'. Int
                // division truncates toward zero, so a negative latitude keeps the same degree
                // magnitude and only the letter changes.
                val s = lat * 3600.0
                val d = s.toInt() / 3600
                val m = Math.abs(s % 3600) / 60.0
                return String.format("%s %d°%.5f'", if (s >= 0) "N" else "S", Math.abs(d), m)
            }

            CoordinatesDisplayFormat.DMS -> {
                val s = lat * 3600.0
                // Same split as DMM, then the remainder is split again: 3090.24 s gives 51 minutes
                // and 30.24 seconds, printed N 48°51'30.24000".
                val d = s.toInt() / 3600
                var r = Math.abs(s % 3600)
                val m = r.toInt() / 60
                r %= 60.0
                return String.format("%s %d°%d'%.5f\"", if (s >= 0) "N" else "S", Math.abs(d), m, r)
            }

            CoordinatesDisplayFormat.UTM -> {
                // Full UTM text with the easting; the longitude line shows the northing from
                // formatUtmCompact.
                return formatUtm(lat, lng)
            }

            CoordinatesDisplayFormat.MGRS ->
                return app.geodesy.MgrsConverter.toMgrs(LatLng(lat, lng)).first
        }
    }

    /**
     * Mirrors formatLatitude with E and W letters and lng; ±180° is 648000 arc-seconds, which
     * stays well within Int range for the toInt calls.
     */
    override fun formatLongitude(
        format: CoordinatesDisplayFormat,
        lat: Double,
        lng: Double
    ): String {
        when (format) {
            CoordinatesDisplayFormat.DD -> {
                val d = lng * 3600.0 / 3600
                return String.format("%s %.5f°", if (d >= 0) "E" else "W", Math.abs(d))
            }

            CoordinatesDisplayFormat.DMM -> {
                val s = lng * 3600.0
                val d = s.toInt() / 3600
                val m = Math.abs(s % 3600) / 60.0
                return String.format("%s %d°%.5f'", if (s >= 0) "E" else "W", Math.abs(d), m)
            }

            CoordinatesDisplayFormat.DMS -> {
                val s = lng * 3600.0
                val d = s.toInt() / 3600
                var r = Math.abs(s % 3600)
                val m = r.toInt() / 60
                r %= 60.0
                return String.format("%s %d°%d'%.5f\"", if (s >= 0) "E" else "W", Math.abs(d), m, r)
            }

            CoordinatesDisplayFormat.UTM -> {
                val utmCoord: String = formatUtmCompact(lat, lng)
                return utmCoord
            }

            CoordinatesDisplayFormat.MGRS ->
                return app.geodesy.MgrsConverter.toMgrs(LatLng(lat, lng)).second

        }
    }

    /**
     * Joins the speedParts value and label with a space; an explicit speedUnit overrides unit.
     */
    override fun formatSpeed(
        unit: Unit,
        speed: Float,
        speedUnit: SpeedUnit?,
    ): String {
        val (value, label) = speedParts(unit, speed, speedUnit)
        return "$value $label"
    }


}
