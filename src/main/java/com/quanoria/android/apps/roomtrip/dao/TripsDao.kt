/*
 * Reads and writes stored trips: single rows by tripId, Flows of one, several or all trips, and
 * one-shot suspend queries of a user's trips narrowed by date bounds and activity types. update is
 * the only concrete method, built from the abstract delete and insert.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomTrip
import kotlinx.coroutines.flow.Flow

/** Room DAO of the trip table; [TripsDao_Impl] is its generated implementation. */
abstract class TripsDao {
    abstract suspend fun insert(trip: RoomTrip)

    abstract suspend fun deleteByTripId(tripId: String)

    /** A @Transaction method: the stored row is replaced by [trip]. */
    open suspend fun update(trip: RoomTrip) {
        // Deleting before inserting lets update work whether or not the trip is stored: with no
        // stored row the delete removes nothing and the insert adds it.
        deleteByTripId(trip.tripId)
        insert(trip)
    }

    /**
     * Null when no row has this tripId.
     */
    abstract suspend fun getTripByTripId(tripId: String): RoomTrip?

    abstract fun getTripFlow(tripId: String): Flow<RoomTrip?>

    abstract fun getTripsById(tripIds: List<String>): Flow<List<RoomTrip>>

    abstract fun getAllTripFlow(): Flow<List<RoomTrip>>

    abstract fun getTripsByUserIdFlow(userId: Int): Flow<List<RoomTrip>>

    abstract suspend fun getAllTrips(): List<RoomTrip>

    abstract suspend fun getTripsForUser(userId: Int): List<RoomTrip>

    abstract suspend fun getTripsInProgress(userId: Int): List<RoomTrip>

    /**
     * Without filters, After takes fromDate, Before takes toDate and Between takes both, all as
     * Long values.
     */
    abstract suspend fun getTripsAfterDate(userId: Int, fromDate: Long): List<RoomTrip>

    abstract suspend fun getTripsBeforeDate(userId: Int, toDate: Long): List<RoomTrip>

    abstract suspend fun getTripsBetweenDate(userId: Int, fromDate: Long, toDate: Long): List<RoomTrip>

    abstract suspend fun getTripsWithFiltersOnly(userId: Int, activityTypes: List<String>): List<RoomTrip>

    abstract suspend fun getTripsWithFiltersBeforeAndByDate(userId: Int, activityTypes: List<String>, fromDate: Long): List<RoomTrip>

    abstract suspend fun getTripsWithFiltersAfterAndByDate(userId: Int, activityTypes: List<String>, toDate: Long): List<RoomTrip>

    abstract suspend fun getTripsWithFiltersBetweenAndByDate(userId: Int, activityTypes: List<String>, fromDate: Long, toDate: Long): List<RoomTrip>
}
