/*
 * Stores, deletes and observes waypoint rows. Inserts use the kind-7 INSERT OR ABORT adapter, and
 * entity deletes use the kind-4 delete adapter, whose fallback branch deletes from waypoint by
 * primaryId; both run in write transactions. getWaypointsFlow queries again on every change to
 * waypoint and maps the rows back to RoomWaypoint.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.data.room.RoomWaypoint
import kotlinx.coroutines.flow.Flow
import sqlite.SqlStatement

@Suppress("UNCHECKED_CAST")
public class WaypointAdapters(public val `database`: RoomDatabase) : WaypointDao {
  public val waypointInsertAdapter: TableInsertAdapter = TableInsertAdapter(7)

  /**
   * 4 is not one of the explicit delete kinds, so it lands in the waypoint branch of
   * EntityDeleteAdapter.
   */
  public val waypointDeleteAdapter: EntityDeleteAdapter = EntityDeleteAdapter(4)

  public override suspend fun insertAll(waypoints: List<RoomWaypoint>): Unit = performSuspending(database, false, true) { _connection ->
    waypointInsertAdapter.insert(_connection, waypoints)
  }

  /**
   * Rows are matched by primaryId, so a waypoint whose primaryId is null deletes nothing.
   */
  public override suspend fun deleteAll(waypoints: List<RoomWaypoint>): Unit = performSuspending(database, false, true) { _connection ->
    waypointDeleteAdapter.handleMultiple(_connection, waypoints)
  }

  public override suspend fun deleteByTripId(tripId: String) {
    // Removes every waypoint of the trip, whatever its primaryId.
    val _sql: String = "DELETE FROM waypoint WHERE trip_id = ?"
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

  public override fun getWaypointsFlow(tripId: String): Flow<List<RoomWaypoint>> {
    val _sql: String = "SELECT * FROM waypoint WHERE trip_id == ?"
    return createFlow(database, false, arrayOf("waypoint")) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        val _columnIndexOfPrimaryId: Int = getColumnIndexOrThrow(_stmt, "primaryId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfTripPointId: Int = getColumnIndexOrThrow(_stmt, "trip_point_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfElevation: Int = getColumnIndexOrThrow(_stmt, "elevation")
        val _result: MutableList<RoomWaypoint> = mutableListOf()
        while (_stmt.step()) {
          _result.add(
            RoomWaypoint(
              if (_stmt.isNull(_columnIndexOfPrimaryId)) null else _stmt.getLong(_columnIndexOfPrimaryId),
              _stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getText(_columnIndexOfTripId),
              _stmt.getText(_columnIndexOfDescription),
              _stmt.getLong(_columnIndexOfTripPointId).toInt(),
              _stmt.getLong(_columnIndexOfTimestamp),
              _stmt.getDouble(_columnIndexOfLatitude),
              _stmt.getDouble(_columnIndexOfLongitude),
              _stmt.getDouble(_columnIndexOfElevation).toFloat(),
            )
          )
        }
        // When the trip has no waypoints, the flow emits an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
