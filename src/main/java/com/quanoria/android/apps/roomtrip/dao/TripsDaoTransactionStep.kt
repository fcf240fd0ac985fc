/*
 * Runs one trip write inside a connection callback. Step 0 inserts all given trips through the
 * insert adapter, any other step deletes them through the delete adapter, and the callback always
 * returns Unit.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomTrip
import functions.ValueCallback
import sqlite.SqlConnection

class TripsDaoTransactionStep(
    val dao: WaypointAdapters,
    val trips: ArrayList<RoomTrip>,
    val step: Int,
) : (Any) -> Any {
    override fun invoke(connection: Any): Any {
        when(step)
        {
            0 -> (dao.waypointInsertAdapter.insertAll(connection as SqlConnection, trips))
            else -> (dao.waypointDeleteAdapter.deleteAll(connection as SqlConnection, trips))
        }
        return Unit
    }
}
