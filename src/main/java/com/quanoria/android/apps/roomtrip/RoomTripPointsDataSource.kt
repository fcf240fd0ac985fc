package com.quanoria.android.apps.roomtrip

import com.quanoria.android.apps.roomtrip.dao.RouteDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pointmappers.toRoomTripPoints
import java.util.UUID

class RoomTripPointsDataSource(val tripPointsDao: RouteDao) {

    /**
     * Replaces the stored points of the trip named by the first point; all points are taken to
     * share that tripId.
     */
    suspend fun addTripPoints(tripPoints: List<trip.TripPoint2>) {
        // An empty list returns early, so the stored points are left untouched rather than
        // cleared.
        if (tripPoints.isEmpty()) return
        val tripId = tripPoints.first().tripId
        // Deletion runs in its own transaction before the insert, so the replacement as a whole is
        // not atomic.
        deleteByTripId(tripId.toString())
        // Duplicate ids are dropped, keeping the first, so the batch carries each id only once.
        val distinctPoints = tripPoints.toRoomTripPoints().distinctBy { it.id }
        // Runs the write inside a transaction
        tripPointsDao.insertAll(distinctPoints)
    }

    suspend fun deleteTripPoints(tripPoints: List<trip.TripPoint2>) {
        val copy = tripPoints.toRoomTripPoints()
        // Runs the write inside a transaction
        tripPointsDao.deleteAll(copy)
    }

    /** Deletes every stored point of the trip (the domain points carry no row key). */
    suspend fun deleteByTripId(tripId: String) {
        tripPointsDao.deleteByTripId(tripId)
    }

    fun getTripPointsForTrip(tripId: UUID): Flow<List<trip.TripPoint2>> {
        return flow { tripPointsDao.getTripPointsForTripRx(tripId.toString()).collect(TripPointsDistinctMapper(this)) }
    }
}
