/*
 * Bulk insert and delete of a trip's waypoints, clearing all waypoints of a trip by its id, and a
 * Flow streaming one trip's waypoints as lists.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomWaypoint
import kotlinx.coroutines.flow.Flow

/** Room DAO of the waypoint table; [WaypointAdapters] is its generated implementation. */
interface WaypointDao {
    suspend fun insertAll(waypoints: List<RoomWaypoint>)

    suspend fun deleteAll(waypoints: List<RoomWaypoint>)

    /** Deletes every waypoint row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String)

    fun getWaypointsFlow(tripId: String): Flow<List<RoomWaypoint>>
}
