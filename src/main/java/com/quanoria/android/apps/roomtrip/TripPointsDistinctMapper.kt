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
        // Photos are always empty and bearing is always 0 here, whatever the stored row holds.
        value.forEach { tp ->
            result.add(
                trip.TripPoint2(
                    id = tp.id.toLong(),
                    tripId =
                        try { UUID.fromString(tp.tripId) } catch (_: Exception) { UUID.randomUUID() },
                    quickTripId = tp.quickTripId?.toLong(),
                    dateTime = Date(tp.dateTime),
                    timeInMilliseconds = tp.timeInMilliseconds,
                    lat = tp.lat,
                    lon = tp.lon,
                    altitude = tp.altitude,
                    speed = tp.speed,
                    cumulativeDistance = tp.cumulativeDistance,
                    photos = emptyList(),
                    horizontalAccuracy = tp.horizontalAccuracy,
                    verticalAccuracy = tp.verticalAccuracy,
                    bearing = 0f
                )
            )
        }
        // Keeps the first point for each id in input order; later rows with the same id are
        // discarded.
        val distinct = result.distinctBy { it.id }
        upstream.emit(distinct)
    }
}
