/*
 * For every emitted list of stored trips, passes the StringResources.toTrips conversion on to the
 * wrapped collector unchanged.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomTrip
import kotlinx.coroutines.flow.FlowCollector
import tripmappers.StringResources

class TripsMapper(
    val upstream: FlowCollector<List<trip.Trip>>
) : FlowCollector<List<RoomTrip>> {

    override suspend fun emit(value: List<RoomTrip>) {
        val list = StringResources.toTrips(value)
        upstream.emit(list)
    }
}
