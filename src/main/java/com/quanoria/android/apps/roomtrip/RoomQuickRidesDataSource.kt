/*
 * Stores and reads a trip's quick rides through the quick_trip DAO, converting to and from the
 * Room row type. A save first deletes all rows of every trip it touches and then inserts, so a
 * save replaces rows instead of adding to them.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomQuickTrip
import com.quanoria.android.apps.roomtrip.dao.TripDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import trip.QuickRide

/** The quick rides (laps) of the stored trips, kept in the quick_trip table. */
class RoomQuickRidesDataSource(private val quickTripsDao: TripDao) {

    /** Replaces the stored quick rides of the trips the given ones belong to. */
    suspend fun addQuickRides(quickRides: List<QuickRide>) {
        // Deleting first keeps a repeated save from duplicating rows. The delete and the insert
        // are separate DAO calls, each with its own transaction.
        deleteQuickRides(quickRides)
        quickTripsDao.insertAll(quickRides.map { it.toRoomQuickTrip() })
    }

    /** Deletes the stored rows of the trips the given quickRides belong to. */
    suspend fun deleteQuickRides(quickRides: List<QuickRide>) {
        // distinct issues one delete per trip: rides belonging to trips 7, 7 and 9 issue two
        // deletes. An empty list deletes nothing.
        quickRides.map { it.tripId.toString() }.distinct().forEach { deleteByTripId(it) }
    }

    /** Deletes every stored row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String) {
        quickTripsDao.deleteByTripId(tripId)
    }

    /**
     * Each list of rows that the DAO's flow emits is converted and re-emitted as domain quick
     * rides.
     */
    fun getQuickRidesFlow(tripId: String): Flow<List<QuickRide>> =
        flow { quickTripsDao.getQuickTripsFlow(tripId).collect(QuickRidesFlowMapper(this)) }

    /**
     * primaryId is left null, and tripId becomes its text form to match the trip_id column.
     */
    private fun QuickRide.toRoomQuickTrip() =
        RoomQuickTrip(null, tripId.toString(), id, timeElapsed, distance, avgSpeed, topSpeed)
}
