package com.quanoria.android.apps.roomtrip

import app.data.room.RoomTripPoint
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import java.util.UUID

/**
 * Collector that maps Room trip points to TripPoint2 and drops repeated ids before forwarding the
 * list.
 */
class TripPointsDistinctMapper(
    val upstream: FlowCollector<List<trip.TripPoint2>>
) : FlowCollector<List<RoomTripPoint>> {

    override suspend fun emit(value: List<RoomTripPoint>) {
        val result = ArrayList<trip.TripPoint2>(value.size)
        // Photos are always empty here, whatever the stored row holds. A row keeps the distance
        // covered up to its point: the point's own distance is what it adds to the row before it.
        value.forEachIndexed { index, tp ->
            result.add(
                trip.TripPoint2(
                    id = tp.id.toLong(),
                    tripId =
                        try { UUID.fromString(tp.tripId) } catch (_: Exception) { UUID.randomUUID() },
                    quickTripId = tp.quickTripId?.toLong(),
                    date = Date(tp.timestamp),
                    totalTime = tp.time,
                    latitude = tp.latitude,
                    longitude = tp.longitude,
                    altitude = tp.elevation,
                    speed = tp.averageSpeed,
                    distance = (tp.distance - (value.getOrNull(index - 1)?.distance ?: 0f)).coerceAtLeast(0f),
                    photos = emptyList(),
                    horizontalAccuracy = tp.horizontalAccuracy,
                    verticalAccuracy = tp.verticalAccuracy,
                    totalDistance = tp.distance
                )
            )
        }
        // Keeps the first point for each id in input order; later rows with the same id are
        // discarded.
        val distinct = result.distinctBy { it.id }
        upstream.emit(distinct)
    }
}
