/*
 * Adapts a flow collector so that each emitted list of stored quick trips reaches the wrapped
 * collector as a list of domain quick rides. The rides are converted one to one, in the same
 * order.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomQuickTrip
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class QuickRidesFlowMapper(
    val upstream: FlowCollector<List<trip.QuickRide>>
) : FlowCollector<List<RoomQuickTrip>> {

    override suspend fun emit(value: List<RoomQuickTrip>) {
        val result = ArrayList<trip.QuickRide>(value.size)

        // Every ride starts unselected, whatever was stored for it.
        value.forEach { quickTrip ->
            result.add(
                trip.QuickRide(
                    id = quickTrip.id,
                    tripId = try {
                        UUID.fromString(quickTrip.tripId)
                    } catch (_: Exception) {
                        // A tripId that is not a valid UUID string does not fail the emission. The
                        // ride gets a fresh random UUID instead, so the same row can get a
                        // different id on each emission.
                        UUID.randomUUID()
                    },
                    timeElapsed = quickTrip.timeElapsed,
                    distance = quickTrip.distance,
                    topSpeed = quickTrip.maxSpeed,
                    avgSpeed = quickTrip.averageSpeed,
                    isSelected = false
                )
            )
        }

        upstream.emit(result)
    }
}
