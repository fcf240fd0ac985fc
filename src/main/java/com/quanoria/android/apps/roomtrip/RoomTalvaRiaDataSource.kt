package com.quanoria.android.apps.roomtrip

import boat.TalvaRia
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import mapping.CollectionsUtils
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RoomTalvaRiaDataSource(private val boatLogsDao: TalvaRiaAdapters) {

    suspend fun addBoatLogs(boatLogs: List<TalvaRia>) {
        if (boatLogs.isEmpty()) return
        // All logs are assumed to share the first log's trip; that trip's stored logs are
        // removed first.
        val tripId = boatLogs.first().tripId
        deleteByTripId(tripId)
        val logs = CollectionsUtils.toRoomBoatLogs(boatLogs)
        val set = mutableSetOf<String>()
        // Set.add returns false for an id already seen, so only the first log per id is kept, in
        // input order.
        val distinctLogs = logs.filter { set.add(it.primaryId) }
        // Write runs inside a transaction, not read-only.
        boatLogsDao.insertAll(distinctLogs)
    }

    suspend fun replaceBoatLogs(boatLogs: List<TalvaRia>) {
        val roomBoatLogs = CollectionsUtils.toRoomBoatLogs(boatLogs)
        boatLogsDao.deleteAll(roomBoatLogs)
        boatLogsDao.insertAll(roomBoatLogs)
    }

    /** Deletes every stored log of the trip. */
    suspend fun deleteByTripId(tripId: UUID) {
        boatLogsDao.deleteByTripId(tripId.toString())
    }

    fun getBoatLogsForTrip(tripId: UUID): Flow<List<TalvaRia>> {
        // The flow re-queries whenever the boat_log table changes.
        val result = boatLogsDao.getBoatLogsFlow(tripId.toString())
        return flow { result.collect(TalvaRiaMapFlowCollector(this)) }
    }

    fun getBoatLogsFlow(tripId: UUID): Flow<List<TalvaRia>> = getBoatLogsForTrip(tripId)
}
