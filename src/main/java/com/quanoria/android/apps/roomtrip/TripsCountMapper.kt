/*
 * Forwards only the size of each emitted trip list to the wrapped collector, as a count.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomTrip
import kotlinx.coroutines.flow.FlowCollector

class TripsCountMapper(
    val upstream: FlowCollector<Int>
) : FlowCollector<List<RoomTrip>> {

    override suspend fun emit(value: List<RoomTrip>) {
        upstream.emit(value.size)
    }
}
