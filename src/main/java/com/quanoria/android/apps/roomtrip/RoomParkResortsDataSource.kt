package com.quanoria.android.apps.roomtrip

import android.content.Context
import androidx.room.util.performSuspending
import app.data.room.RoomParkResort
import app.module.MapSourceFactory
import com.quanoria.android.apps.ads.lib.android.helpers.DispatchingFunction
import com.quanoria.android.apps.datamap.MapRoomFlowRouter
import com.quanoria.android.apps.roomtrip.dao.ParkResortByIdQuery
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDao
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDaoImpl
import androidx.room.coroutines.createFlow

class RoomParkResortsDataSource(
    private val parkResortsDao: ParkResortsDao,
    private val context: Context
) {

    suspend fun getParkResortById(id: Long): Any? {
        // The cast throws ClassCastException if the injected dao is any other ParkResortsDao
        // implementation, because only the implementation exposes the database.
        val dao = parkResortsDao as ParkResortsDaoImpl
        // Read-only query outside a transaction; a missing id yields null rather than an error.
        val parkResort = performSuspending(dao.__db, true, false, ParkResortByIdQuery(id, 0)) as RoomParkResort?
        return parkResort?.let { MapSourceFactory.toParkResort(it) }
    }

    fun getAllParkResortsFlow(): MapRoomFlowRouter {
        val dao = parkResortsDao as ParkResortsDaoImpl
        // Observes the park_resort table, so the flow emits again after any change to it.
        val fComesFromDB = createFlow(dao.__db, false, arrayOf("park_resort"), DispatchingFunction(23))
        return MapRoomFlowRouter(fComesFromDB, 2)
    }
}
