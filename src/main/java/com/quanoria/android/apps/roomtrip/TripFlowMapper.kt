/*
 * Converts each emitted stored trip with StringResources.toTrip for the wrapped collector; a null
 * is forwarded as null without conversion.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomTrip
import kotlinx.coroutines.flow.FlowCollector
import tripmappers.StringResources

class TripFlowMapper(
    val upstream: FlowCollector<trip.Trip?>
) : FlowCollector<RoomTrip?> {

    override suspend fun emit(value: RoomTrip?) {
        val t = value?.let { StringResources.toTrip(it) }
        upstream.emit(t)
    }
}
