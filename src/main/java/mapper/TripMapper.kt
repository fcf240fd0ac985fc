/*
 * Converts trip summaries and full trips from the trips server into the app's Trip, and writes and
 * reads the server's UTC date texts. Both public toTrip overloads feed one private builder. It
 * drops trips whose id is not a UUID and falls back when a date or activity type is unknown. It
 * turns second-based times into milliseconds and marks every result as a synchronized HISTORY
 * trip. formatDate and parseDate are also used when building upload bodies, so both directions
 * share one pattern.
 */
package mapper

import com.quanoria.android.apps.networktrip.model.TripApi
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import dates.CallLimiter
import trip.ElevationSummary
import trip.Trip
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Trips as the trips server sends them. Times on the server are in seconds, the app's in
 * milliseconds; dates are UTC ISO-8601 texts.
 */
object TripMapper {
    /** The pattern the app writes dates in ("2024-06-01T18:00:00.000Z"). */
    const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** [date] as the server stores it. */
    @JvmStatic
    fun formatDate(date: Date): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val format = SimpleDateFormat(DATE_PATTERN, Locale.US)
        // The trailing 'Z' in the pattern is a literal, not a zone. The zone must therefore be set
        // to UTC here, or local time would be written under a UTC mark.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /** A server date with or without milliseconds; null when it is neither. */
    @JvmStatic
    fun parseDate(text: String): Date? {
        // Uses the same pattern and zone as formatDate, so a text that formatDate wrote parses
        // back to the same instant.
        val format = SimpleDateFormat(DATE_PATTERN, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(text)
        } catch (e: ParseException) {
            // Any text the strict pattern rejects, such as one without milliseconds, goes to
            // CallLimiter.parseDate. Its result, null included, is returned as is.
            CallLimiter.parseDate(text)
        }
    }

    /** The trip of a server summary, owned by [userId]; null when its id is not a UUID. */
    @JvmStatic
    fun toTrip(api: TripApi, userId: Int): Trip? = toTrip(
        api.id, userId, api.name, api.fromWatch, api.modifyTime, null, api.activityType, api.timeElapsed,
        api.downhillTimeElapsed, api.uphillTimeElapsed, api.restTimeElapsed, api.totalDistance, api.uphillDistance,
        api.downhillDistance, api.caloriesBurned, api.averageSpeed, api.maxSpeed, api.lowestElevation,
        api.highestElevation
    )

    /**
     * The trip of a server trip with its data; it starts at its first point's time (the server
     * keeps no start date), or at its modify time when it has no points.
     */
    @JvmStatic
    fun toTrip(api: TripWithDataApi, userId: Int): Trip? = toTrip(
        api.id, userId, api.name, api.fromWatch, api.modifyTime, api.tripPoints?.firstOrNull()?.timestamp,
        api.activityType, api.timeElapsed, api.downhillTimeElapsed, api.uphillTimeElapsed, api.restTimeElapsed,
        api.totalDistance, api.uphillDistance, api.downhillDistance, api.caloriesBurned, api.averageSpeed,
        api.maxSpeed, api.lowestElevation, api.highestElevation
    )

    /**
     * The shared builder for both overloads. startTime is null for summaries, so their date falls
     * back to the modify time.
     */
    private fun toTrip(
        id: String, userId: Int, name: String?, fromWatch: Boolean, modifyTime: String, startTime: String?,
        activityType: String, timeElapsed: Double, downhillTime: Double, uphillTime: Double, restTime: Double,
        totalDistance: Float, uphillDistance: Float?, downhillDistance: Float?, calories: Float?,
        averageSpeed: Float?, maxSpeed: Float?, lowestElevation: Float?, highestElevation: Float?
    ): Trip? {
        val uuid = try {
            UUID.fromString(id)
        } catch (e: IllegalArgumentException) {
            // A malformed id drops the whole trip, so callers get null rather than a trip with an
            // invented id.
            return null
        }
        // A modify time that cannot be parsed becomes the epoch instead of failing the trip.
        val modified = parseDate(modifyTime) ?: Date(0)
        // Matched by the server's text value, not by enum name or ordinal. An unknown value falls
        // back to BOAT.
        val type = ActivityType.entries.firstOrNull { it.value == activityType } ?: ActivityType.BOAT
        // Server times are seconds as doubles; multiplying by 1000 and truncating gives
        // milliseconds, so 12.3456 s becomes 12345 ms. Missing optional numbers become 0 and pace
        // is always 0. uphillDistance fills both elevationGainSum and the elevation summary.
        return Trip(
            id = uuid,
            currentUserId = userId.toLong(),
            name = name ?: "",
            fromWatch = fromWatch,
            date = startTime?.let { parseDate(it) } ?: modified,
            modifyTime = modified,
            activityType = type,
            timeElapsed = (timeElapsed * 1000).toLong(),
            restTimeElapsed = (restTime * 1000).toLong(),
            totalDistance = totalDistance,
            elevationGainSum = uphillDistance ?: 0f,
            caloriesBurned = calories ?: 0f,
            averageSpeed = averageSpeed ?: 0f,
            maxSpeed = maxSpeed ?: 0f,
            pace = 0f,
            lowestElevation = lowestElevation ?: 0f,
            highestElevation = highestElevation ?: 0f,
            state = TripState.HISTORY,
            synchronized = true,
            geoData = ElevationSummary(
                emptyList(), emptyList(), downhillDistance ?: 0f, uphillDistance ?: 0f, (downhillTime * 1000).toLong(),
                (uphillTime * 1000).toLong(), 0f, 0f, 0.0, 0, 0
            ),
        )
    }
}
