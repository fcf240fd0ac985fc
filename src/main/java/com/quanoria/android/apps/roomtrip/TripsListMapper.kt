/*
 * Converts each emitted list of stored trips with StringResources.toTrips and forwards the result
 * to the wrapped collector, once per emission.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomTrip
import kotlinx.coroutines.flow.FlowCollector
import tripmappers.StringResources

class TripsListMapper(
    val upstream: FlowCollector<List<trip.Trip>>
) : FlowCollector<List<RoomTrip>> {

    override suspend fun emit(value: List<RoomTrip>) {
        val list = StringResources.toTrips(value)
        upstream.emit(list)
    }
}
