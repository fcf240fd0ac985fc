/*
 * Runs a caller-supplied SQL text against a SQLiteConnection and maps every returned row to a
 * RoomTrip, in the order the database returns rows. The constructor captures the SQL, a user id, a
 * list of text ids with their count, and a date; invoke binds them in that order to consecutive
 * placeholders, reads 25 named columns per row and closes the statement in a finally block. The
 * SQL is therefore expected to contain one placeholder for the user, idCount for the ids, and one
 * for the date, in that sequence.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.room.RoomTrip

@Suppress("CAST_NEVER_SUCCEEDS", "ClassName", "LocalVariableName", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
class `TripsByIdsBeforeQuery`(
  private val sql: String,
  private val userId: Int,
  private val ids: ArrayList<String>,
  private val idCount: Int,
  private val date: Long,
  // Every variant runs the same query.
  variant: Int) : Function1<SQLiteConnection, List<RoomTrip>> {
  /**
   * Returns an empty list when no row matches; errors raised after prepare propagate once the
   * statement is closed.
   */
  public override operator fun invoke(_connection: SQLiteConnection): List<RoomTrip> {
    // The statement text is used exactly as given, so its placeholder count must equal 2 + idCount
    // for the binds below to line up.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      // Each id is bound as text to the next placeholder starting at 2, in list order; for ids of
      // size 3 they fill placeholders 2, 3 and 4.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The date index is computed from idCount rather than from the loop's final counter: with
      // idCount 3 the date goes to placeholder 5, and with an empty list and idCount 0 it goes to
      // placeholder 2.
      _argIndex = 2 + idCount
      _stmt.bindLong(_argIndex, date)
      // Because the SQL is supplied by the caller, its result must include all 25 columns named
      // below; a missing one throws here, before any row is read.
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
      // step returns true while a row is available, so the list gains one RoomTrip per returned
      // row.
      while (_stmt.step()) {
        val _item_1: RoomTrip
        val _tmpTripId: String
        _tmpTripId = _stmt.getText(_columnIndexOfTripId)
        val _tmpCurrentUserId: Int
        _tmpCurrentUserId = _stmt.getLong(_columnIndexOfCurrentUserId).toInt()
        val _tmpFromWatch: Int
        _tmpFromWatch = _stmt.getLong(_columnIndexOfFromWatch).toInt()
        val _tmpSynchronizedNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfSynchronizedNew).toInt()
        // The integer flag becomes a Boolean: 0 is false, any other value true.
        _tmpSynchronizedNew = _tmp != 0
        val _tmpInProgress: Int
        _tmpInProgress = _stmt.getLong(_columnIndexOfInProgress).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpModifyTime: Long
        _tmpModifyTime = _stmt.getLong(_columnIndexOfModifyTime)
        val _tmpActivityType: Int
        _tmpActivityType = _stmt.getLong(_columnIndexOfActivityType).toInt()
        val _tmpActivityTypeEnum: String
        _tmpActivityTypeEnum = _stmt.getText(_columnIndexOfActivityTypeEnum)
        val _tmpTimeElapsed: Long
        _tmpTimeElapsed = _stmt.getLong(_columnIndexOfTimeElapsed)
        val _tmpDownhillTimeElapsed: Long
        _tmpDownhillTimeElapsed = _stmt.getLong(_columnIndexOfDownhillTimeElapsed)
        val _tmpUphillTimeElapsed: Long
        _tmpUphillTimeElapsed = _stmt.getLong(_columnIndexOfUphillTimeElapsed)
        val _tmpRestTimeElapsed: Long
        _tmpRestTimeElapsed = _stmt.getLong(_columnIndexOfRestTimeElapsed)
        val _tmpTotalDistance: Float
        // Real columns are read as Double and narrowed to Float.
        _tmpTotalDistance = _stmt.getDouble(_columnIndexOfTotalDistance).toFloat()
        val _tmpUphillDistance: Float
        _tmpUphillDistance = _stmt.getDouble(_columnIndexOfUphillDistance).toFloat()
        val _tmpDownhillDistance: Float
        _tmpDownhillDistance = _stmt.getDouble(_columnIndexOfDownhillDistance).toFloat()
        val _tmpCalories: Float
        _tmpCalories = _stmt.getDouble(_columnIndexOfCalories).toFloat()
        val _tmpAvgSpeed: Float
        _tmpAvgSpeed = _stmt.getDouble(_columnIndexOfAvgSpeed).toFloat()
        val _tmpMaxSpeed: Float
        _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
        val _tmpPace: Float
        _tmpPace = _stmt.getDouble(_columnIndexOfPace).toFloat()
        val _tmpPreviewImage: ByteArray?
        if (_stmt.isNull(_columnIndexOfPreviewImage)) {
          _tmpPreviewImage = null
        } else {
          _tmpPreviewImage = _stmt.getBlob(_columnIndexOfPreviewImage)
        }
        val _tmpLocalPhotoPath: String?
        if (_stmt.isNull(_columnIndexOfLocalPhotoPath)) {
          _tmpLocalPhotoPath = null
        } else {
          _tmpLocalPhotoPath = _stmt.getText(_columnIndexOfLocalPhotoPath)
        }
        val _tmpLowestElevation: Float
        _tmpLowestElevation = _stmt.getDouble(_columnIndexOfLowestElevation).toFloat()
        val _tmpHighestElevation: Float
        _tmpHighestElevation = _stmt.getDouble(_columnIndexOfHighestElevation).toFloat()
        // Positional arguments must follow the RoomTrip constructor's parameter order, the same
        // order used by TripsAfterDateQuery, so a schema change needs both files edited.
        _item_1 =
            RoomTrip(_tmpTripId,_tmpCurrentUserId,_tmpFromWatch,_tmpSynchronizedNew,_tmpInProgress,_tmpName,_tmpDate,_tmpModifyTime,_tmpActivityType,_tmpActivityTypeEnum,_tmpTimeElapsed,_tmpDownhillTimeElapsed,_tmpUphillTimeElapsed,_tmpRestTimeElapsed,_tmpTotalDistance,_tmpUphillDistance,_tmpDownhillDistance,_tmpCalories,_tmpAvgSpeed,_tmpMaxSpeed,_tmpPace,_tmpPreviewImage,_tmpLocalPhotoPath,_tmpLowestElevation,_tmpHighestElevation)
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Closes the statement whether the loop returns or throws.
      _stmt.close()
    }
  }
}
