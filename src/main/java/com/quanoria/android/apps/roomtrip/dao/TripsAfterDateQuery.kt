/*
 * Fetches one user's finished trips (in_progress = 0) on one side of a date cutoff and turns each
 * row into a RoomTrip, newest date first. The class is a function object: the constructor captures
 * the user id, the variant and the date, and invoke runs the query on whatever SQLiteConnection it
 * is handed. Inside invoke the variant chooses the SQL text, then the statement is prepared,
 * bound, stepped row by row into a list and closed in a finally block.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.data.room.RoomTrip

@Suppress("CAST_NEVER_SUCCEEDS", "ClassName", "LocalVariableName", "RedundantVisibilityModifier")
class `TripsAfterDateQuery`(private val userId: Int, private val variant: Int, private val date: Long) :
    Function1<SQLiteConnection, List<RoomTrip>> {
  /**
   * Returns an empty list when no row matches; an exception raised after prepare propagates once
   * the statement is closed, while a failure in prepare itself leaves no statement to close.
   */
  public override operator fun invoke(_connection: SQLiteConnection): List<RoomTrip> {
    // Variants 0 and 1 select trips on or after the date, any other variant trips on or before it.
    val _sql: String = when (variant) {
      // Both comparisons include the cutoff, so a trip whose date equals the bound value is
      // returned by every variant; for example variant 0 and variant 5 both return it.
      0, 1 -> "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND date >= ? ORDER BY date DESC"
      else -> "SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND date <= ? ORDER BY date DESC"
    }
    // Prepared on each call; both SQL texts have the same two placeholders, so the binding below
    // does not depend on which one was chosen.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Placeholders are 1-based: index 1 is current_user_id, widened from Int to Long, and index
      // 2 is the date cutoff.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, date)
      // Indices are looked up by column name once, before stepping, because SELECT * gives no
      // fixed column order; a lookup throws if the result lacks that column, before any row is
      // read.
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
      // step advances to the next row and returns false after the last one, so each pass builds
      // exactly one RoomTrip.
      while (_stmt.step()) {
        val _item: RoomTrip
        val _tmpTripId: String
        _tmpTripId = _stmt.getText(_columnIndexOfTripId)
        val _tmpCurrentUserId: Int
        _tmpCurrentUserId = _stmt.getLong(_columnIndexOfCurrentUserId).toInt()
        val _tmpFromWatch: Int
        _tmpFromWatch = _stmt.getLong(_columnIndexOfFromWatch).toInt()
        val _tmpSynchronizedNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfSynchronizedNew).toInt()
        // Stored as an integer flag: 0 maps to false and any other value, such as 1 or 2, to true.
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
        // Real columns are read as Double and narrowed to Float, so values keep only Float
        // precision.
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
        // Arguments are positional, so their order must follow the RoomTrip constructor's
        // parameter order; adding or reordering a column means changing both the reads above and
        // this call.
        _item =
            RoomTrip(_tmpTripId,_tmpCurrentUserId,_tmpFromWatch,_tmpSynchronizedNew,_tmpInProgress,_tmpName,_tmpDate,_tmpModifyTime,_tmpActivityType,_tmpActivityTypeEnum,_tmpTimeElapsed,_tmpDownhillTimeElapsed,_tmpUphillTimeElapsed,_tmpRestTimeElapsed,_tmpTotalDistance,_tmpUphillDistance,_tmpDownhillDistance,_tmpCalories,_tmpAvgSpeed,_tmpMaxSpeed,_tmpPace,_tmpPreviewImage,_tmpLocalPhotoPath,_tmpLowestElevation,_tmpHighestElevation)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on both the normal return and any exception thrown after prepare, releasing the
      // statement.
      _stmt.close()
    }
  }
}
