package com.quanoria.android.apps.roomtrip

import androidx.room.coroutines.p_2
import androidx.room.util.performSuspending
import app.callbacks2.TripQuery
import boat.TalvaRia
import com.quanoria.android.apps.datamap.MapRoomFlowRouter
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaWriteAction
import mapping.CollectionsUtils
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull

class RoomTalvaRiaDataSource(private val boatLogsDao: TalvaRiaAdapters) {

    suspend fun addBoatLogs(boatLogs: List<TalvaRia>) {
        if (boatLogs.isEmpty()) return
        // All logs are assumed to share the first log's trip; only that trip's stored logs are
        // read back.
        val tripId = boatLogs.first().tripId
        @Suppress("UNCHECKED_CAST")
        val remoteLogs = getBoatLogsForTrip(tripId).firstOrNull() as List<TalvaRia>?
        replaceBoatLogs(remoteLogs ?: emptyList())
        val logs = CollectionsUtils.toRoomBoatLogs(boatLogs)
        val set = mutableSetOf<String>()
        // Set.add returns false for an id already seen, so only the first log per id is kept, in
        // input order.
        val distinctLogs = logs.filter { set.add(it.id) }
        // Write runs inside a transaction, not read-only, with action type 0 for adding.
        performSuspending(
            boatLogsDao.__db,
            false,
            true,
            TalvaRiaWriteAction(boatLogsDao = boatLogsDao, roomBoatLogs = distinctLogs, type = 0)
        )
    }

    suspend fun replaceBoatLogs(boatLogs: List<TalvaRia>) {
        val roomBoatLogs = CollectionsUtils.toRoomBoatLogs(boatLogs)
        performSuspending(
            boatLogsDao.__db,
            false,
            true,
            TalvaRiaWriteAction(boatLogsDao = boatLogsDao, roomBoatLogs = roomBoatLogs, type = 1)
        )
    }

    fun getBoatLogsForTrip(tripId: UUID): MapRoomFlowRouter {
        // The flow re-queries whenever the boat_log table changes.
        val result = p_2.a(boatLogsDao.__db, arrayOf("boat_log"), TripQuery(tripId.toString(), 2))
        return MapRoomFlowRouter(
            superFlow = result,
            type = 1
        )
    }
}
