/*
 * Converts trips to and from their Room rows. Writing stores booleans as 0/1 ints, dates as epoch
 * milliseconds, and the activity type twice, as ordinal and as value. Reading prefers the value
 * and falls back to the ordinal, so rows stay readable if the enum order changes. The trip state
 * survives only as HISTORY or not HISTORY. Reading rebuilds a minimal elevation summary from the
 * stored distances and times.
 */
package mapper

import app.data.room.RoomTrip
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import trip.ElevationSummary
import trip.Trip
import java.util.Date
import java.util.UUID

/**
 * The trip row stored for this trip. A trip that is not in HISTORY is stored as in progress, and
 * the elevation summary keeps only its uphill and downhill distances and times.
 */
fun Trip.toRoomTrip(): RoomTrip = RoomTrip(
    tripId = id.toString(),
    currentUserId = currentUserId.toInt(),
    fromWatch = if (fromWatch) 1 else 0,
    synchronizedNew = synchronized,
    inProgress = if (state == TripState.HISTORY) 0 else 1,
    name = name,
    date = date.time,
    modifyTime = modifyTime.time,
    activityType = activityType.ordinal,
    activityTypeEnum = activityType.value,
    timeElapsed = timeElapsed,
    downhillTimeElapsed = geoData?.downhillTime ?: 0L,
    uphillTimeElapsed = geoData?.uphillTime ?: 0L,
    restTimeElapsed = restTimeElapsed,
    totalDistance = totalDistance,
    uphillDistance = geoData?.uphillDistance ?: elevationGainSum,
    downhillDistance = geoData?.downhillDistance ?: 0f,
    caloriesBurned = caloriesBurned,
    averageSpeed = averageSpeed,
    maxSpeed = maxSpeed,
    pace = pace,
    previewImage = null,
    localPhotoPath = previewImageLocalPath,
    lowestElevation = lowestElevation,
    highestElevation = highestElevation,
)

/** The trip of this row, or null when its id is not a UUID. An in-progress row reads back PAUSED. */
fun RoomTrip.toTrip(): Trip? {
    // A row whose id is not a UUID reads back as null, and toTrips drops it from its list.
    val uuid = try {
        UUID.fromString(tripId)
    } catch (e: IllegalArgumentException) {
        return null
    }
    // For example, an unknown activityTypeEnum with activityType 2 gives entries[2], and an
    // out-of-range ordinal gives BOAT.
    val type = ActivityType.entries.firstOrNull { it.value == activityTypeEnum }
        ?: ActivityType.entries.getOrElse(activityType) { ActivityType.BOAT }
    // The elevation summary's lists are empty and its remaining fields are zero. The stored uphill
    // distance also becomes elevationGainSum.
    return Trip(
        id = uuid,
        currentUserId = currentUserId.toLong(),
        name = name,
        fromWatch = fromWatch != 0,
        date = Date(date),
        modifyTime = Date(modifyTime),
        activityType = type,
        timeElapsed = timeElapsed,
        restTimeElapsed = restTimeElapsed,
        totalDistance = totalDistance,
        elevationGainSum = uphillDistance,
        caloriesBurned = caloriesBurned,
        averageSpeed = averageSpeed,
        maxSpeed = maxSpeed,
        pace = pace,
        lowestElevation = lowestElevation,
        highestElevation = highestElevation,
        state = if (inProgress != 0) TripState.PAUSED else TripState.HISTORY,
        previewImageLocalPath = localPhotoPath,
        synchronized = synchronizedNew,
        geoData = ElevationSummary(
            emptyList(), emptyList(), downhillDistance, uphillDistance, downhillTimeElapsed,
            uphillTimeElapsed, 0f, 0f, 0.0, 0, 0
        ),
    )
}

/** The trips of these rows; rows whose id is not a UUID are left out. */
fun List<RoomTrip>.toTrips(): List<Trip> = mapNotNull { it.toTrip() }
