package pointmappers

import app.data.room.RoomTripPoint
import trip.TripPoint2

/**
 * The rows stored for these points. The row keeps one elevation and one speed, written into the
 * min, max and average columns alike; primaryId is left to SQLite.
 */
fun List<TripPoint2>.toRoomTripPoints(): List<RoomTripPoint> = map { point ->
    RoomTripPoint(
        primaryId = null,
        id = point.id.toInt(),
        tripId = point.tripId.toString(),
        quickTripId = point.quickTripId?.toInt(),
        timestamp = point.date.time,
        latitude = point.latitude,
        longitude = point.longitude,
        elevation = point.altitude,
        minElevation = point.altitude,
        maxElevation = point.altitude,
        time = point.totalTime,
        averageSpeed = point.speed,
        maxSpeed = point.speed,
        minSpeed = point.speed,
        distance = point.totalDistance,
        horizontalAccuracy = point.horizontalAccuracy,
        verticalAccuracy = point.verticalAccuracy,
    )
}
