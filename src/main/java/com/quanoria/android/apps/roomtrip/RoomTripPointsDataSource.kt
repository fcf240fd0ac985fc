package com.quanoria.android.apps.roomtrip

import androidx.room.util.performSuspending
import com.quanoria.android.apps.datamap.MapRoomFlowRouter
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.roomtrip.dao.TripPointsWriteBlock
import kotlinx.coroutines.flow.firstOrNull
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
        // Reads one snapshot of the current points; a null result counts as no points.
        val existing = getTripPointsForTrip(tripId).firstOrNull() as List<trip.TripPoint2>? ?: emptyList()
        // Deletion runs in its own transaction before the insert, so the replacement as a whole is
        // not atomic.
        deleteTripPoints(existing)
        // Duplicate ids are dropped, keeping the first, so the batch carries each id only once.
        val distinctPoints = tripPoints.toRoomTripPoints().distinctBy { it.id }
        // Runs the write inside a transaction
        performSuspending(tripPointsDao.db, false, true, TripPointsWriteBlock(tripPointsDao, distinctPoints, 0))
    }

    suspend fun deleteTripPoints(tripPoints: List<trip.TripPoint2>) {
        val copy = tripPoints.toRoomTripPoints()
        // Runs the write inside a transaction
        performSuspending(tripPointsDao.db, false, true, TripPointsWriteBlock(tripPointsDao, copy, 1))
    }

    fun getTripPointsForTrip(tripId: UUID): MapRoomFlowRouter {
        return MapRoomFlowRouter(tripPointsDao.getTripPointsForTripRx(tripId.toString()), 4)
    }
}
