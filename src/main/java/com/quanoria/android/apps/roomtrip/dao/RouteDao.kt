/*
 * Implements the trip point DAO over Room's connection API. Bulk insert and delete go through
 * adapters inside write transactions. Deleting by trip and the trip's point query use prepared SQL
 * with the trip id bound as text. The query is exposed as a Flow from createFlow, which re-runs it
 * and emits a fresh list whenever the trip_point table changes, so collectors see points as they
 * are written.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.data.room.RoomTripPoint
import kotlinx.coroutines.flow.Flow
import sqlite.SqlStatement

/** The generated implementation of [TripPointDao]. */
public class RouteDao(@JvmField val db: RoomDatabase) : TripPointDao {
  private val __insertAdapterOfRoomTripPoint: TableInsertAdapter = TableInsertAdapter(5)

  private val __deleteAdapterOfRoomTripPoint: EntityDeleteAdapter = EntityDeleteAdapter(3)

  /**
   * All points in the list are written in one transaction, so if any insert fails the whole batch
   * is rolled back and none of it remains.
   */
  public override suspend fun insertAll(tripPoints: List<RoomTripPoint>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfRoomTripPoint.insert(_connection, tripPoints)
  }

  public override suspend fun deleteAll(tripPoints: List<RoomTripPoint>): Unit = performSuspending(db, false, true) { _connection ->
    __deleteAdapterOfRoomTripPoint.handleMultiple(_connection, tripPoints)
  }

  /**
   * Removes every point of the trip with one statement, regardless of row keys. An unknown trip id
   * affects no rows and still returns normally.
   */
  public override suspend fun deleteByTripId(tripId: String) {
    val _sql: String = "DELETE FROM trip_point WHERE trip_id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Binding the id instead of splicing it into the SQL keeps an id containing quotes from
        // breaking the statement. Index 1 is the first placeholder.
        _stmt.bindText(1, tripId)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Nothing is read until a collector starts. Each emission is the full list, not a delta: adding
   * one point to a 500-point trip emits all 501.
   */
  public override fun getTripPointsForTripRx(tripId: String): Flow<List<RoomTripPoint>> {
    val _sql: String = "SELECT * FROM trip_point WHERE trip_id == ?"
    // The false argument means the query is not wrapped in a transaction. The trip_point table
    // list is what triggers each re-emission.
    return createFlow(db, false, arrayOf("trip_point")) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        // Indexes are resolved by column name, so SELECT * works whatever the column order. A
        // missing column throws before any row is read.
        val _columnIndexOfPrimaryId: Int = getColumnIndexOrThrow(_stmt, "primaryId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
        val _columnIndexOfQuickTripId: Int = getColumnIndexOrThrow(_stmt, "quick_trip_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfElevation: Int = getColumnIndexOrThrow(_stmt, "elevation")
        val _columnIndexOfMinElevation: Int = getColumnIndexOrThrow(_stmt, "min_elevation")
        val _columnIndexOfMaxElevation: Int = getColumnIndexOrThrow(_stmt, "max_elevation")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfAverageSpeed: Int = getColumnIndexOrThrow(_stmt, "avg_speed")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "max_speed")
        val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "min_speed")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfHorizontalAccuracy: Int = getColumnIndexOrThrow(_stmt, "horizontal_accuracy")
        val _columnIndexOfVerticalAccuracy: Int = getColumnIndexOrThrow(_stmt, "vertical_accuracy")
        val _result: MutableList<RoomTripPoint> = mutableListOf()
        while (_stmt.step()) {
          // Arguments follow RoomTripPoint's constructor order. Only primaryId, quick_trip_id and
          // the two accuracies are null-checked; the rest are read directly. Doubles are narrowed
          // to Float, and id and quick_trip_id to Int, so an elevation of 123.456789 becomes
          // roughly 123.45679f.
          _result.add(
            RoomTripPoint(
              if (_stmt.isNull(_columnIndexOfPrimaryId)) null else _stmt.getLong(_columnIndexOfPrimaryId),
              _stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getText(_columnIndexOfTripId),
              if (_stmt.isNull(_columnIndexOfQuickTripId)) null else _stmt.getLong(_columnIndexOfQuickTripId).toInt(),
              _stmt.getLong(_columnIndexOfTimestamp),
              _stmt.getDouble(_columnIndexOfLatitude),
              _stmt.getDouble(_columnIndexOfLongitude),
              _stmt.getDouble(_columnIndexOfElevation).toFloat(),
              _stmt.getDouble(_columnIndexOfMinElevation).toFloat(),
              _stmt.getDouble(_columnIndexOfMaxElevation).toFloat(),
              _stmt.getLong(_columnIndexOfTime),
              _stmt.getDouble(_columnIndexOfAverageSpeed).toFloat(),
              _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat(),
              _stmt.getDouble(_columnIndexOfMinSpeed).toFloat(),
              _stmt.getDouble(_columnIndexOfDistance).toFloat(),
              if (_stmt.isNull(_columnIndexOfHorizontalAccuracy)) null else _stmt.getDouble(_columnIndexOfHorizontalAccuracy).toFloat(),
              if (_stmt.isNull(_columnIndexOfVerticalAccuracy)) null else _stmt.getDouble(_columnIndexOfVerticalAccuracy).toFloat(),
            )
          )
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }
  }
}
