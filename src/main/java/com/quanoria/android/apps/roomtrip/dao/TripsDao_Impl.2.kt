package com.quanoria.android.apps.roomtrip.dao

import app.callbacks.DispatchLambda
import app.data.room.RoomTrip
import app.callbacks2.TripQuery

class TripsDao_Impl(
    private val database: androidx.room.x_2,
) : TripsDao {
    private val insertionAdapter = EntityInsertAdapter(6)

    override suspend fun insert(trip: RoomTrip) {
        // Insert runs through the database helper with the same flags as deleteByTripId; the
        // callback carries this DAO and the trip.
        val callback = DispatchLambda(22, this, trip)
        androidx.room.util.a_2.m(database, false, true, callback)
    }

    override suspend fun update(trip: RoomTrip) {
        // The default update from TripsDao runs inside the helper's block so its steps share one
        // database operation.
        androidx.room.util.a_2.l(database) {
            super.update(trip)
        }
    }

    override suspend fun deleteByTripId(tripId: String) {
        // The trip id is handed to a query callback; deleting an id with no matching row is not
        // checked here.
        val callback = TripQuery(tripId, 8)
        androidx.room.util.a_2.m(database, false, true, callback)
    }

}
