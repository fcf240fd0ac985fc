/*
 * Bulk insert and delete of a trip's points, clearing a whole trip by its id, and a Flow that
 * streams one trip's points as lists.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomTripPoint
import kotlinx.coroutines.flow.Flow

/** Room DAO of the trip_point table; [RouteDao] is its generated implementation. */
interface TripPointDao {
    suspend fun insertAll(tripPoints: List<RoomTripPoint>)

    suspend fun deleteAll(tripPoints: List<RoomTripPoint>)

    /** Deletes every trip_point row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String)

    fun getTripPointsForTripRx(tripId: String): Flow<List<RoomTripPoint>>
}
