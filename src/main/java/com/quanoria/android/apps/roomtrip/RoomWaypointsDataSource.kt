/*
 * Stores and reads a trip's waypoints through the waypoint DAO, converting to and from the Room
 * row type. A save deletes all rows of every trip it touches before inserting, so a second save of
 * the same trip replaces its rows.
 */
package com.quanoria.android.apps.roomtrip

import app.data.room.RoomWaypoint
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import trip.Waypoint

/** The waypoints marked on the stored trips, kept in the waypoint table. */
class RoomWaypointsDataSource(private val waypointsDao: WaypointAdapters) {

    /** Replaces the stored waypoints of the trips the given ones belong to. */
    suspend fun saveWaypoints(waypoints: List<Waypoint>) {
        // The delete comes before the insert so that re-saving a trip does not leave its old rows
        // beside the new ones. The two steps are separate DAO calls.
        deleteWaypoints(waypoints)
        waypointsDao.insertAll(waypoints.map { it.toRoomWaypoint() })
    }

    /** Deletes the stored rows of the trips the given waypoints belong to. */
    suspend fun deleteWaypoints(waypoints: List<Waypoint>) {
        // Each trip is deleted once however many of its waypoints are passed, and an empty list
        // deletes nothing.
        waypoints.map { it.tripId.toString() }.distinct().forEach { deleteByTripId(it) }
    }

    /** Deletes every stored row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String) {
        waypointsDao.deleteByTripId(tripId)
    }

    fun getWaypointsFlow(tripId: String): Flow<List<Waypoint>> =
        flow { waypointsDao.getWaypointsFlow(tripId).collect(WaypointsForTripMapper(this)) }

    /**
     * The row key is null. id and tripPointId are narrowed with toInt, tripId is stored as text,
     * and the date is stored as its time value.
     */
    private fun Waypoint.toRoomWaypoint() = RoomWaypoint(
        null, id.toInt(), tripId.toString(), description, tripPointId.toInt(), date.time, latitude,
        longitude, altitude,
    )
}
