/*
 * An abstract DAO for stored park resorts, with a replace operation built from delete-all followed
 * by insert.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomParkResort

/** Room DAO of the park_resort table; [ParkResortsDao_Impl] is its generated implementation. */
abstract class ParkResortsDao {
    abstract suspend fun insertAll(resorts: List<RoomParkResort>)

    abstract suspend fun deleteAll()

    /** A @Transaction method: the stored resorts are replaced by [resorts]. */
    open suspend fun updateResorts(resorts: List<RoomParkResort>) {
        // The order matters, because deleting after inserting would wipe the new rows. An empty
        // list leaves the table empty.
        deleteAll()
        insertAll(resorts)
    }
}

/** The name the data sources use for the generated implementation. */
typealias ParkResortsDaoImpl = ParkResortsDao_Impl
