/*
 * Suspend writes for quick_trip rows, plus a Flow of one trip's rows. The implementation re-runs
 * that query whenever the quick_trip table changes.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomQuickTrip
import kotlinx.coroutines.flow.Flow

/** Room DAO of the quick_trip table; [TripDao] is its generated implementation. */
interface QuickTripDao {
    suspend fun insertAll(quickTrips: List<RoomQuickTrip>)

    suspend fun deleteAll(quickTrips: List<RoomQuickTrip>)

    /** Deletes every quick_trip row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String)

    fun getQuickTripsFlow(tripId: String): Flow<List<RoomQuickTrip>>
}
