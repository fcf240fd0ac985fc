/*
 * Reads and writes the trip table through Room. Writes use the kind-6 insert adapter or single
 * DELETE statements, each inside a write transaction. Every local SELECT is a SELECT * on trip
 * with a different WHERE clause, and each one hands a prepared statement and a binding lambda to
 * readTrips. readTrips binds the arguments, maps every row to RoomTrip and closes the statement.
 * Flow queries re-run when trip changes, while suspend queries run once, read-only; date-range
 * queries pass their own query objects to performSuspending as the block.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.data.room.RoomTrip
import kotlinx.coroutines.flow.Flow
import sqlite.SqlStatement

public class TripsDao_Impl(private val __db: RoomDatabase) : TripsDao() {
  /**
   * Kind 6 inserts with INSERT OR ABORT, so a conflicting trip makes insert throw instead of
   * overwriting the existing row.
   */
  private val __insertAdapterOfRoomTrip: TableInsertAdapter = TableInsertAdapter(6)

  public override suspend fun insert(trip: RoomTrip): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRoomTrip.insert(_connection, trip)
  }

  public override suspend fun update(trip: RoomTrip) {
    // The inherited update body runs inside one transaction here, so all the statements it issues
    // commit together.
    performInTransactionSuspending(__db) {
      super@TripsDao_Impl.update(trip)
    }
  }

  public override suspend fun deleteByTripId(tripId: String) {
    // The trip id is bound as the only argument; deleting an id with no matching row is not
    // checked here.
    val _sql: String = "DELETE FROM trip WHERE trip_id = ?"
    return performSuspending(__db, false, true) { _connection ->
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

  public override suspend fun getTripByTripId(tripId: String): RoomTrip? {
    // LIKE makes `%` and `_` in tripId act as wildcards, and in SQLite ASCII letters match without
    // regard to case. If several trips match, ORDER BY date DESC with firstOrNull returns the
    // newest, and no match gives null.
    val _sql: String = "SELECT * FROM trip WHERE trip_id LIKE (?) ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      readTrips(_connection.prepare(_sql)) { it.bindText(1, tripId) }.firstOrNull()
    }
  }

  public override fun getTripFlow(tripId: String): Flow<RoomTrip?> {
    val _sql: String = "SELECT * FROM trip WHERE trip_id LIKE (?) ORDER BY date DESC"
    // Runs the same query as getTripByTripId, but as a flow that emits the newest match again
    // after each change to trip.
    return createFlow(__db, false, arrayOf("trip")) { _connection ->
      readTrips(_connection.prepare(_sql)) { it.bindText(1, tripId) }.firstOrNull()
    }
  }

  public override fun getTripsById(tripIds: List<String>): Flow<List<RoomTrip>> {
    // Builds one placeholder per id: ["a", "b"] gives IN (?,?), with "a" bound at 1 and "b" at 2.
    // The SQL is built once per call from the list size.
    val _sql: String = "SELECT * FROM trip WHERE trip_id IN (" + tripIds.joinToString(",") { "?" } + ")"
    return createFlow(__db, false, arrayOf("trip")) { _connection ->
      readTrips(_connection.prepare(_sql)) { _stmt ->
        tripIds.forEachIndexed { _index, _item -> _stmt.bindText(_index + 1, _item) }
      }
    }
  }

  public override fun getAllTripFlow(): Flow<List<RoomTrip>> {
    val _sql: String = "SELECT * FROM trip ORDER BY date DESC"
    // Returns every user's trips, newest first, with no arguments bound.
    return createFlow(__db, false, arrayOf("trip")) { _connection ->
      readTrips(_connection.prepare(_sql)) {}
    }
  }

  public override fun getTripsByUserIdFlow(userId: Int): Flow<List<RoomTrip>> {
    // Unlike getTripsForUser, this query also includes trips that are still in progress.
    val _sql: String = "SELECT * FROM trip WHERE current_user_id = ? ORDER BY date DESC"
    return createFlow(__db, false, arrayOf("trip")) { _connection ->
      readTrips(_connection.prepare(_sql)) { it.bindLong(1, userId.toLong()) }
    }
  }

  public override suspend fun getAllTrips(): List<RoomTrip> {
    val _sql: String = "SELECT * FROM trip ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      readTrips(_connection.prepare(_sql)) {}
    }
  }

  public override suspend fun getTripsForUser(userId: Int): List<RoomTrip> {
    // in_progress = 0 keeps only finished trips. The insert adapter stores inProgress as the raw
    // Int, so any value other than 0 or 1 matches neither this query nor getTripsInProgress.
    val _sql: String = "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      readTrips(_connection.prepare(_sql)) { it.bindLong(1, userId.toLong()) }
    }
  }

  public override suspend fun getTripsInProgress(userId: Int): List<RoomTrip> {
    val _sql: String = "SELECT * FROM trip WHERE in_progress = 1 AND current_user_id = ? ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      readTrips(_connection.prepare(_sql)) { it.bindLong(1, userId.toLong()) }
    }
  }

  /**
   * The same query class serves getTripsBeforeDate, which passes 2 instead of 0 as the second
   * argument.
   */
  public override suspend fun getTripsAfterDate(userId: Int, fromDate: Long): List<RoomTrip> =
      performSuspending(__db, true, false, TripsAfterDateQuery(userId, 0, fromDate))

  public override suspend fun getTripsBeforeDate(userId: Int, toDate: Long): List<RoomTrip> =
      performSuspending(__db, true, false, TripsAfterDateQuery(userId, 2, toDate))

  /**
   * TripsByDateQuery takes the dates first and the user last, unlike the other query classes here,
   * and its result is cast to List<RoomTrip>.
   */
  @Suppress("UNCHECKED_CAST")
  public override suspend fun getTripsBetweenDate(userId: Int, fromDate: Long, toDate: Long): List<RoomTrip> =
      performSuspending(__db, true, false, TripsByDateQuery(fromDate, toDate, userId)) as List<RoomTrip>

  public override suspend fun getTripsWithFiltersOnly(userId: Int, activityTypes: List<String>): List<RoomTrip> {
    val _sql: String = "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND activity_type_enum IN (" +
        activityTypes.joinToString(",") { "?" } + ") ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      readTrips(_connection.prepare(_sql)) { _stmt ->
        _stmt.bindLong(1, userId.toLong())
        // Index 1 holds the user, so activity types start at index 2: for ["run", "ski"] they bind
        // at 2 and 3.
        activityTypes.forEachIndexed { _index, _item -> _stmt.bindText(_index + 2, _item) }
      }
    }
  }

  public override suspend fun getTripsWithFiltersBeforeAndByDate(userId: Int, activityTypes: List<String>, fromDate: Long): List<RoomTrip> {
    // This SQL keeps finished trips dated on or after fromDate. It is handed to
    // TripsByIdsBeforeQuery along with a copy of the types, their count, the date and 0, and that
    // class does the binding.
    val _sql: String = "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND activity_type_enum IN (" +
        activityTypes.joinToString(",") { "?" } + ") AND date >= ? ORDER BY date DESC"
    return performSuspending(__db, true, false,
        TripsByIdsBeforeQuery(_sql, userId, ArrayList(activityTypes), activityTypes.size, fromDate, 0))
  }

  public override suspend fun getTripsWithFiltersAfterAndByDate(userId: Int, activityTypes: List<String>, toDate: Long): List<RoomTrip> {
    // Same as the method above but with date <= toDate, and 1 as the last argument to
    // TripsByIdsBeforeQuery.
    val _sql: String = "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND activity_type_enum IN (" +
        activityTypes.joinToString(",") { "?" } + ") AND date <= ? ORDER BY date DESC"
    return performSuspending(__db, true, false,
        TripsByIdsBeforeQuery(_sql, userId, ArrayList(activityTypes), activityTypes.size, toDate, 1))
  }

  public override suspend fun getTripsWithFiltersBetweenAndByDate(userId: Int, activityTypes: List<String>, fromDate: Long, toDate: Long): List<RoomTrip> {
    val _sql: String = "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND activity_type_enum IN (" +
        activityTypes.joinToString(",") { "?" } + ") AND date >= ? AND date <= ? ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      readTrips(_connection.prepare(_sql)) { _stmt ->
        _stmt.bindLong(1, userId.toLong())
        activityTypes.forEachIndexed { _index, _item -> _stmt.bindText(_index + 2, _item) }
        // Both date bounds are inclusive and come after the types: with two types, fromDate binds
        // at 4 and toDate at 5.
        _stmt.bindLong(activityTypes.size + 2, fromDate)
        _stmt.bindLong(activityTypes.size + 3, toDate)
      }
    }
  }

  /** Binds the arguments, reads every row of a "SELECT * FROM trip" statement and closes it. */
  private inline fun readTrips(_stmt: SqlStatement, bind: (SqlStatement) -> Unit): List<RoomTrip> {
    // Binding happens inside try, so the statement is closed even when bind or a column lookup
    // throws.
    try {
      bind(_stmt)
      // Column indices are resolved by name once, before stepping, and reused for every row.
      val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
      val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "current_user_id")
      val _columnIndexOfFromWatch: Int = getColumnIndexOrThrow(_stmt, "from_watch")
      val _columnIndexOfSynchronizedNew: Int = getColumnIndexOrThrow(_stmt, "synchronized_new")
      val _columnIndexOfInProgress: Int = getColumnIndexOrThrow(_stmt, "in_progress")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfModifyTime: Int = getColumnIndexOrThrow(_stmt, "modify_time")
      val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
      val _columnIndexOfActivityTypeEnum: Int = getColumnIndexOrThrow(_stmt, "activity_type_enum")
      val _columnIndexOfTimeElapsed: Int = getColumnIndexOrThrow(_stmt, "time_elapsed")
      val _columnIndexOfDownhillTimeElapsed: Int = getColumnIndexOrThrow(_stmt, "downhill_time_elapsed")
      val _columnIndexOfUphillTimeElapsed: Int = getColumnIndexOrThrow(_stmt, "uphill_time_elapsed")
      val _columnIndexOfRestTimeElapsed: Int = getColumnIndexOrThrow(_stmt, "rest_time_elapsed")
      val _columnIndexOfTotalDistance: Int = getColumnIndexOrThrow(_stmt, "total_distance")
      val _columnIndexOfUphillDistance: Int = getColumnIndexOrThrow(_stmt, "uphill_distance")
      val _columnIndexOfDownhillDistance: Int = getColumnIndexOrThrow(_stmt, "downhill_distance")
      val _columnIndexOfCalories: Int = getColumnIndexOrThrow(_stmt, "calories")
      val _columnIndexOfAvgSpeed: Int = getColumnIndexOrThrow(_stmt, "avg_speed")
      val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "max_speed")
      val _columnIndexOfPace: Int = getColumnIndexOrThrow(_stmt, "pace")
      val _columnIndexOfPreviewImage: Int = getColumnIndexOrThrow(_stmt, "preview_image")
      val _columnIndexOfLocalPhotoPath: Int = getColumnIndexOrThrow(_stmt, "local_photo_path")
      val _columnIndexOfLowestElevation: Int = getColumnIndexOrThrow(_stmt, "lowest_elevation")
      val _columnIndexOfHighestElevation: Int = getColumnIndexOrThrow(_stmt, "highest_elevation")
      val _result: MutableList<RoomTrip> = mutableListOf()
      // Each step yields one row. Values are passed by position in RoomTrip constructor order,
      // synchronized_new becomes true when it is nonzero, and REAL columns are narrowed to Float.
      while (_stmt.step()) {
        _result.add(
          RoomTrip(
            _stmt.getText(_columnIndexOfTripId),
            _stmt.getLong(_columnIndexOfCurrentUserId).toInt(),
            _stmt.getLong(_columnIndexOfFromWatch).toInt(),
            _stmt.getLong(_columnIndexOfSynchronizedNew).toInt() != 0,
            _stmt.getLong(_columnIndexOfInProgress).toInt(),
            _stmt.getText(_columnIndexOfName),
            _stmt.getLong(_columnIndexOfDate),
            _stmt.getLong(_columnIndexOfModifyTime),
            _stmt.getLong(_columnIndexOfActivityType).toInt(),
            _stmt.getText(_columnIndexOfActivityTypeEnum),
            _stmt.getLong(_columnIndexOfTimeElapsed),
            _stmt.getLong(_columnIndexOfDownhillTimeElapsed),
            _stmt.getLong(_columnIndexOfUphillTimeElapsed),
            _stmt.getLong(_columnIndexOfRestTimeElapsed),
            _stmt.getDouble(_columnIndexOfTotalDistance).toFloat(),
            _stmt.getDouble(_columnIndexOfUphillDistance).toFloat(),
            _stmt.getDouble(_columnIndexOfDownhillDistance).toFloat(),
            _stmt.getDouble(_columnIndexOfCalories).toFloat(),
            _stmt.getDouble(_columnIndexOfAvgSpeed).toFloat(),
            _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat(),
            _stmt.getDouble(_columnIndexOfPace).toFloat(),
            if (_stmt.isNull(_columnIndexOfPreviewImage)) null else _stmt.getBlob(_columnIndexOfPreviewImage),
            if (_stmt.isNull(_columnIndexOfLocalPhotoPath)) null else _stmt.getText(_columnIndexOfLocalPhotoPath),
            _stmt.getDouble(_columnIndexOfLowestElevation).toFloat(),
            _stmt.getDouble(_columnIndexOfHighestElevation).toFloat(),
          )
        )
      }
      // When no rows match, the result is an empty list; single-trip callers turn that into null
      // with firstOrNull.
      return _result
    } finally {
      _stmt.close()
    }
  }
}
