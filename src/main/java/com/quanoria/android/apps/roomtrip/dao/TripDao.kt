/*
 * Implements the quick trip DAO over Room's connection API: list insert and delete through
 * adapters in write transactions, a trip-wide delete by bound SQL, and a Flow of one trip's rows.
 * createFlow registers the quick_trip table, so every write to it, including this class's own
 * writes, makes the flow query again and emit the whole list.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.data.room.RoomQuickTrip
import kotlinx.coroutines.flow.Flow
import sqlite.SqlStatement

/** The generated implementation of [QuickTripDao]. */
public class TripDao(@JvmField val __db: RoomDatabase) : QuickTripDao {
  private val __insertAdapterOfRoomQuickTrip: TableInsertAdapter = TableInsertAdapter(4)

  private val __deleteAdapterOfRoomQuickTrip: EntityDeleteAdapter = EntityDeleteAdapter(2)

  /**
   * The whole list goes in one transaction, so a failure partway through leaves none of it stored.
   */
  public override suspend fun insertAll(quickTrips: List<RoomQuickTrip>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRoomQuickTrip.insert(_connection, quickTrips)
  }

  public override suspend fun deleteAll(quickTrips: List<RoomQuickTrip>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRoomQuickTrip.handleMultiple(_connection, quickTrips)
  }

  /**
   * Removes every lap of the trip with one statement. RoomQuickRidesDataSource calls this once per
   * distinct trip before re-inserting.
   */
  public override suspend fun deleteByTripId(tripId: String) {
    val _sql: String = "DELETE FROM quick_trip WHERE trip_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        // A DELETE yields no rows, so a single step executes it completely.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getQuickTripsFlow(tripId: String): Flow<List<RoomQuickTrip>> {
    val _sql: String = "SELECT * FROM quick_trip WHERE trip_id == ?"
    // A trip without laps emits an empty list. A trip with three laps emits three rows, and the
    // flow emits a fresh list after each later write to the table.
    return createFlow(__db, false, arrayOf("quick_trip")) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        // Indexes are looked up by name once, before stepping, so a missing column fails before
        // any row is read.
        val _columnIndexOfPrimaryId: Int = getColumnIndexOrThrow(_stmt, "primaryId")
        val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimeElapsed: Int = getColumnIndexOrThrow(_stmt, "time_elapsed")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "avg_speed")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "max_speed")
        val _result: MutableList<RoomQuickTrip> = mutableListOf()
        while (_stmt.step()) {
          // Fields follow RoomQuickTrip's constructor order. Only primaryId is null-checked; id is
          // narrowed to Int, and the three measurements are narrowed to Float.
          _result.add(
            RoomQuickTrip(
              if (_stmt.isNull(_columnIndexOfPrimaryId)) null else _stmt.getLong(_columnIndexOfPrimaryId),
              _stmt.getText(_columnIndexOfTripId),
              _stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getLong(_columnIndexOfTimeElapsed),
              _stmt.getDouble(_columnIndexOfDistance).toFloat(),
              _stmt.getDouble(_columnIndexOfAverageSpeed).toFloat(),
              _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat(),
            )
          )
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
