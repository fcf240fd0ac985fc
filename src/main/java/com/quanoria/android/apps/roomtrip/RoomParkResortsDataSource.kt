/*
 * Reads and writes park resorts in Room, storing each resort's trails as a JSON string in the
 * park_trails column. Reads go through the DAO implementation's database, either as a one-off
 * lookup by id or as a flow over all rows. Both paths use readParkResorts to turn statement rows
 * into RoomParkResort values, which toParkResort then decodes. Writes go through the DAO's
 * updateResorts.
 */
package com.quanoria.android.apps.roomtrip

import android.content.Context
import androidx.room.util.performSuspending
import app.data.room.RoomParkResort
import app.data.room.ParkTrailListTypeAlt
import app.trip.model.ParkResort
import app.trip.model.ParkTrail
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDao
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDaoImpl
import androidx.room.coroutines.createFlow

class RoomParkResortsDataSource(
    private val parkResortsDao: ParkResortsDao,
    private val context: Context
) {

    suspend fun getParkResortById(id: Long): ParkResort? {
        // The cast reaches the generated implementation's database, so a DAO of any other class
        // throws ClassCastException here.
        val dao = parkResortsDao as ParkResortsDaoImpl
        // Runs read-only and outside a transaction; when no row matches, the lookup gives null.
        val parkResort = performSuspending(dao.__db, true, false) { parkResortById(it, id) }
        return parkResort?.let { it.toParkResort() }
    }

    /** The park details' name for [getParkResortById]. */
    suspend fun loadPark(id: Long): ParkResort? = getParkResortById(id)

    /** Replaces the stored park resorts with [resorts] (their trails stored as JSON); null stores none. */
    suspend fun saveParkResorts(resorts: List<ParkResort>?) {
        // Each resort's trails go through Gson.toJson, producing the string that toParkResort
        // later parses back.
        parkResortsDao.updateResorts(
            resorts.orEmpty().map { RoomParkResort(it.id, it.latitude, it.longitude, it.name, Gson().toJson(it.trails)) }
        )
    }

    fun getAllParkResortsFlow(): Flow<List<ParkResort>> {
        val dao = parkResortsDao as ParkResortsDaoImpl
        // Room re-runs allParkResorts on a connection whenever the park_resort table changes, so
        // each change emits a fresh full list.
        val fComesFromDB = createFlow(dao.__db, false, arrayOf("park_resort")) { allParkResorts(it) }
        return fComesFromDB.map { resorts -> resorts.map { it.toParkResort() } }
    }
}

/** The row of [id] in park_resort, or null. */
private fun parkResortById(connection: SQLiteConnection, id: Long): RoomParkResort? =
    readParkResorts(connection, "SELECT * FROM park_resort WHERE id = ?", id).firstOrNull()

/** Every row of park_resort. */
private fun allParkResorts(connection: SQLiteConnection): List<RoomParkResort> =
    readParkResorts(connection, "SELECT * FROM park_resort", null)

private fun readParkResorts(connection: SQLiteConnection, sql: String, id: Long?): List<RoomParkResort> {
    val statement = connection.prepare(sql)
    try {
        // Only the by-id query has a placeholder, so the id is bound to index 1 only when one is
        // given.
        if (id != null) statement.bindLong(1, id)
        // Columns are looked up by name, so a missing column throws before any row is read.
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val latitudeIndex = getColumnIndexOrThrow(statement, "latitude")
        val longitudeIndex = getColumnIndexOrThrow(statement, "longitude")
        val nameIndex = getColumnIndexOrThrow(statement, "name")
        val parkTrailsIndex = getColumnIndexOrThrow(statement, "park_trails")
        val resorts = ArrayList<RoomParkResort>()
        while (statement.step()) {
            resorts.add(
                RoomParkResort(
                    statement.getLong(idIndex),
                    statement.getDouble(latitudeIndex),
                    statement.getDouble(longitudeIndex),
                    statement.getText(nameIndex),
                    statement.getText(parkTrailsIndex)
                )
            )
        }
        return resorts
    } finally {
        // Closing in finally frees the statement even when a bind or read throws.
        statement.close()
    }
}

/** The resort with its trails; an empty stored string gives no trails. */
@Suppress("UNCHECKED_CAST")
private fun RoomParkResort.toParkResort(): ParkResort {
    val trails: List<ParkTrail> = if (parkTrails.isEmpty()) {
        emptyList()
    } else {
        // Gson decodes into the element type from ParkTrailListTypeAlt; the cast to
        // List<ParkTrail> is unchecked.
        Gson().fromJson<Any>(parkTrails, ParkTrailListTypeAlt().type) as List<ParkTrail>
    }
    return ParkResort(id = id, latitude = latitude, longitude = longitude, name = name, trails = trails)
}
