/*
 * Suspend bulk insert and delete of boat_log rows, plus a Flow of one trip's rows that callers
 * collect to follow changes.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomTalvaRia
import kotlinx.coroutines.flow.Flow

/** Room DAO of the boat_log table; [TalvaRiaAdapters] is its generated implementation. */
interface TalvaRiaDao {
    suspend fun insertAll(boatLogs: List<RoomTalvaRia>)

    suspend fun deleteAll(boatLogs: List<RoomTalvaRia>)

    /** Deletes every boat_log row of the trip (the domain objects carry no row key). */
    suspend fun deleteByTripId(tripId: String)

    fun getBoatLogsFlow(tripId: String): Flow<List<RoomTalvaRia>>
}
