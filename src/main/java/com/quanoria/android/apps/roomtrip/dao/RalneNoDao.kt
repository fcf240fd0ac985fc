/*
 * Suspend bulk insert of paddle spot rows, and a suspend query that takes a latitude, a longitude
 * and a Float radius.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomRalneNo

/** Room DAO of the paddle_spot table; [RalneNoAdapters] is its generated implementation. */
interface RalneNoDao {
    suspend fun insertAll(paddleSpots: List<RoomRalneNo>)

    suspend fun getAllOrderByLocation(latitude: Double, longitude: Double, radius: Float): List<RoomRalneNo>
}
