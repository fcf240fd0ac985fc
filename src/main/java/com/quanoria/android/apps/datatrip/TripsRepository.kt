/*
 * Declares the trip store the app reads and writes: flows of the trip list and of a single trip,
 * add, modify and remove with a local flag, server synchronization, archiving and filters.
 */
package com.quanoria.android.apps.datatrip

import app.filter.Filters
import kotlinx.coroutines.flow.Flow
import outcome.Result
import trip.Trip
import trip.TripWithData

/**
 * The stored trips and their data, local first with the server behind them;
 * [TripsRepositoryImplementation] is the one implementation the DI creates.
 */
interface TripsRepository {
    /**
     * A Long that both callers and the repository may read and write.
     */
    var lastSyncTime: Long
    fun updateFilters(filters: Filters)

    suspend fun synchronize()

    fun syncTrip(trip: TripWithData)

    suspend fun archiveTrip(trip: Trip)

    fun getAllTripsFlow(): Flow<List<Trip>>

    fun getTripFlow(id: String): Flow<TripWithData?>

    /**
     * On success the Result wraps the stored trip; otherwise it carries the failure.
     */
    suspend fun addTrip(trip: TripWithData, local: Boolean): Result<TripWithData>

    suspend fun modifyTrip(trip: TripWithData, local: Boolean): Result<TripWithData>

    suspend fun removeTrip(trip: TripWithData)

    suspend fun getTripWithDetails(tripId: String): Result<TripWithData>

    /**
     * Nullable, so callers must handle a missing result rather than a thrown error.
     */
    suspend fun getTripWithData(trip: Trip): TripWithData?
}
