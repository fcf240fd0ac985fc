/*
 * Converts each emitted list of stored waypoints into domain waypoints, keeping their order, and
 * forwards the whole list to the wrapped collector once per emission.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomWaypoint
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import java.util.UUID

class WaypointsForTripMapper(
    val upstream: FlowCollector<List<trip.Waypoint>>
) : FlowCollector<List<RoomWaypoint>> {

    override suspend fun emit(value: List<RoomWaypoint>) {
        val result = ArrayList<trip.Waypoint>(value.size)
        // The ids are converted with toLong, and the timestamp becomes a Date read as milliseconds
        // since the epoch. A tripId that is not a valid UUID string gets a fresh random UUID
        // instead of failing the emission.
        value.forEach { wp ->
            result.add(
                trip.Waypoint(
                    id = wp.id.toLong(),
                    tripId =
                        try { UUID.fromString(wp.tripId) } catch (_: Exception) { UUID.randomUUID() },
                    description = wp.description,
                    tripPointId = wp.tripPointId.toLong(),
                    date = Date(wp.timestamp),
                    latitude = wp.latitude,
                    longitude = wp.longitude,
                    altitude = wp.elevation
                )
            )
        }
        upstream.emit(result)
    }
}
