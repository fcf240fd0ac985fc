/*
 * Reads and writes boat_log rows. Bulk insert and per-entity delete go through the kind-0 insert
 * and delete adapters inside a write transaction, and deleteByTripId removes a trip's rows with
 * one statement. getBoatLogsFlow re-runs its SELECT whenever Room reports a change to boat_log. It
 * maps each row back to a RoomTalvaRia, reversing the type conversions the insert adapter applies.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.data.room.RoomTalvaRia
import kotlinx.coroutines.flow.Flow
import sqlite.SqlStatement

@Suppress("UNCHECKED_CAST")
public class TalvaRiaAdapters(public val `database`: RoomDatabase) : TalvaRiaDao {
  /**
   * Kind 0 inserts into boat_log with INSERT OR ABORT, so a conflicting log makes the insert throw
   * out of insertAll.
   */
  public val talvaRiaInsertAdapter: TableInsertAdapter = TableInsertAdapter(0)

  /**
   * Kind 0 deletes by the text log_id.
   */
  public val talvaRiaDeleteAdapter: EntityDeleteAdapter = EntityDeleteAdapter(0)

  public override suspend fun insertAll(boatLogs: List<RoomTalvaRia>): Unit = performSuspending(database, false, true) { _connection ->
    talvaRiaInsertAdapter.insert(_connection, boatLogs)
  }

  /**
   * handleMultiple binds and steps the DELETE once for each list element, so an empty list changes
   * nothing.
   */
  public override suspend fun deleteAll(boatLogs: List<RoomTalvaRia>): Unit = performSuspending(database, false, true) { _connection ->
    talvaRiaDeleteAdapter.handleMultiple(_connection, boatLogs)
  }

  public override suspend fun deleteByTripId(tripId: String) {
    // Unlike deleteAll, this removes every boat_log row of the trip, including rows the caller
    // does not hold as entities.
    val _sql: String = "DELETE FROM boat_log WHERE trip_id = ?"
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getBoatLogsFlow(tripId: String): Flow<List<RoomTalvaRia>> {
    val _sql: String = "SELECT * FROM boat_log WHERE trip_id == ?"
    // The table list tells Room which writes invalidate the flow, so only boat_log changes cause a
    // new emission.
    return createFlow(database, false, arrayOf("boat_log")) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        // Columns are looked up by name, so the column order of SELECT * does not matter, but a
        // missing column throws.
        val _columnIndexOfPrimaryId: Int = getColumnIndexOrThrow(_stmt, "log_id")
        val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfHeading: Int = getColumnIndexOrThrow(_stmt, "heading")
        val _columnIndexOfElapsedTime: Int = getColumnIndexOrThrow(_stmt, "elapsed_time")
        val _columnIndexOfElapsedDistance: Int = getColumnIndexOrThrow(_stmt, "elapsed_distance")
        val _columnIndexOfIsEngineOn: Int = getColumnIndexOrThrow(_stmt, "engine_is_on")
        val _columnIndexOfEngineTime: Int = getColumnIndexOrThrow(_stmt, "engine_time")
        val _columnIndexOfEngineNotes: Int = getColumnIndexOrThrow(_stmt, "engine_fuel_notes")
        val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
        val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "wind_speed")
        val _columnIndexOfWindDirection: Int = getColumnIndexOrThrow(_stmt, "wind_direction")
        val _columnIndexOfCloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
        val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
        val _columnIndexOfPressure: Int = getColumnIndexOrThrow(_stmt, "pressure")
        val _result: MutableList<RoomTalvaRia> = mutableListOf()
        while (_stmt.step()) {
          // The arguments are positional and must follow the RoomTalvaRia constructor order, which
          // matches the insert column order.
          _result.add(
            RoomTalvaRia(
              _stmt.getText(_columnIndexOfPrimaryId),
              _stmt.getText(_columnIndexOfTripId),
              _stmt.getLong(_columnIndexOfDate),
              _stmt.getDouble(_columnIndexOfLatitude),
              _stmt.getDouble(_columnIndexOfLongitude),
              _stmt.getText(_columnIndexOfNotes),
              _stmt.nullableFloat(_columnIndexOfHeading),
              _stmt.getLong(_columnIndexOfElapsedTime),
              _stmt.getDouble(_columnIndexOfElapsedDistance).toFloat(),
              _stmt.getLong(_columnIndexOfIsEngineOn).toInt() != 0,
              _stmt.getLong(_columnIndexOfEngineTime),
              _stmt.getText(_columnIndexOfEngineNotes),
              _stmt.nullableFloat(_columnIndexOfTemperature),
              _stmt.nullableFloat(_columnIndexOfWindSpeed),
              _stmt.nullableFloat(_columnIndexOfWindDirection),
              _stmt.nullableFloat(_columnIndexOfCloudiness),
              _stmt.nullableFloat(_columnIndexOfHumidity),
              _stmt.nullableFloat(_columnIndexOfPressure),
            )
          )
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null for a NULL cell, because getDouble alone would give 0 and hide the missing value.
   */
  private fun SqlStatement.nullableFloat(index: Int): Float? = if (isNull(index)) null else getDouble(index).toFloat()
}
