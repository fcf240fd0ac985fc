/*
 * Performs one operation chosen by the integer kind, using the tripId fixed at construction and
 * the argument handed to invoke. Most kinds cast that argument to SqlConnection, bind tripId as
 * the only parameter of a fixed SQL statement, step through the result and close the statement in
 * a finally block; the read kinds map rows into objects such as RoomTrip or RoomWaypoint, while
 * kind 8 deletes. The rest write tripId to preferences, load it into a WebView, compare it with a
 * Pair's first element, or combine it with a string. Both fields are read-only, so an instance can
 * be invoked repeatedly.
 */
package app.callbacks2

import android.webkit.WebView
import androidx.room.util.getColumnIndexOrThrow
import app.data.room.RoomTalvaRia
import app.data.room.RoomPhoto
import app.data.room.RoomQuickTrip
import app.data.room.RoomTrip
import app.data.room.RoomTripPoint
import app.data.room.RoomWaypoint
import app.dispatch.StringUtils
import prefs.PreferencesEditor
import settings.PreferenceKeys
import functions.ValueCallback
import database.SqlConnection

// Single callback type whose behaviour is selected by kind.
class TripQuery(val tripId: String?, val kind: Int) : ValueCallback {
	/**
	 * Reads every waypoint row whose trip_id equals tripId into a MutableList<RoomWaypoint>, in
	 * whatever order SQLite returns them since there is no ORDER BY; no match yields an empty
	 * list. The parameter is cast to SqlConnection first, so a null or differently typed argument
	 * throws before any statement is prepared, and once prepared the statement is closed on every
	 * path.
	 */
	private fun queryWaypoints(o: Any?): Any {
		val db_arg0 = tripId
		val db = o as SqlConnection
		// == compares for equality with no pattern matching, so % or _ inside tripId are literal
		// characters here, unlike in the LIKE lookups of kinds 6 and 7.
		val statement_sql = "SELECT * FROM waypoint WHERE trip_id == ?"
		val statement = db.prepare(statement_sql)
		return try {
			// SQLite parameter indexes start at 1, so index 1 fills the only ?; binding must
			// precede the first step() for the value to be used.
			statement.bindText(1, db_arg0)
			// Each column position is looked up by name once, before the row loop, instead of
			// relying on the order SELECT * happens to produce; a missing column makes
			// getColumnIndexOrThrow throw, which ends the query with the statement still closed by
			// finally.
			val statement_columnIndexOfPrimaryId = getColumnIndexOrThrow(statement, "primaryId")
			val statement_columnIndexOfId = getColumnIndexOrThrow(statement, "id")
			val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
			val statement_columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
			val statement_columnIndexOfTripPointId = getColumnIndexOrThrow(statement, "trip_point_id")
			val statement_columnIndexOfTimestamp = getColumnIndexOrThrow(statement, "timestamp")
			val statement_columnIndexOfLatitude = getColumnIndexOrThrow(statement, "latitude")
			val statement_columnIndexOfLongitude = getColumnIndexOrThrow(statement, "longitude")
			val statement_columnIndexOfElevation = getColumnIndexOrThrow(statement, "elevation")
			val _tmpResult = mutableListOf<RoomWaypoint>()
			// step() moves to the next row and returns false once rows run out, so each matching
			// row is mapped exactly once.
			while (statement.step()) {
				// primaryId is the only column here checked with isNull, so a SQL NULL in it
				// becomes Kotlin null rather than a number.
				val _tmpPrimaryId: Long?
				if (statement.isNull(statement_columnIndexOfPrimaryId)) {
					_tmpPrimaryId = null
				} else {
					_tmpPrimaryId = statement.getLong(statement_columnIndexOfPrimaryId)
				}
				val _tmpId: Int
				// Integer columns are read as Long and narrowed with toInt(), which keeps the low
				// 32 bits: a stored 4294967297 would become 1, and 2147483648 would become
				// -2147483648.
				_tmpId = statement.getLong(statement_columnIndexOfId).toInt()
				val _tmpTripId: String
				_tmpTripId = statement.getText(statement_columnIndexOfTripId)
				val _tmpDescription: String?
				_tmpDescription = statement.getText(statement_columnIndexOfDescription)
				val _tmpTripPointId: Int
				_tmpTripPointId = statement.getLong(statement_columnIndexOfTripPointId).toInt()
				val _tmpTimestamp: Long
				_tmpTimestamp = statement.getLong(statement_columnIndexOfTimestamp)
				val _tmpLatitude: Double
				_tmpLatitude = statement.getDouble(statement_columnIndexOfLatitude)
				val _tmpLongitude: Double
				_tmpLongitude = statement.getDouble(statement_columnIndexOfLongitude)
				val _tmpElevation: Float
				// Elevation is read as a Double and narrowed to Float, keeping about seven
				// significant digits, whereas latitude and longitude above stay Double at full
				// precision.
				_tmpElevation = statement.getDouble(statement_columnIndexOfElevation).toFloat()
				_tmpResult.add(
					RoomWaypoint(
						_tmpPrimaryId,
						_tmpId,
						_tmpTripId,
						_tmpDescription,
						_tmpTripPointId,
						_tmpTimestamp,
						_tmpLatitude,
						_tmpLongitude,
						_tmpElevation
					)
				)
			}
			// The list is the value of the try expression; the finally block runs after it is
			// computed, so the statement is already closed when the caller receives the list.
			_tmpResult
		} finally {
			statement.close()
		}
	}

	/**
	 * Selects behaviour by kind; every value from 0 to 10 has its own branch and any other value
	 * falls to else, which casts arg to String. The return type is Any? because results differ:
	 * Unit for kinds 1, 8 and 10, Boolean for 0, RoomTrip? for 6 and 7, lists for 2, 3, 4, 5 and
	 * 9, and the combined value for else.
	 */
	override operator fun invoke(arg: Any?): Any? {
		when (kind) {
			// Kind 10 writes tripId, possibly null, into the editor under PreferenceKeys.VALUE_KEY
			// and returns Unit; any argument other than a PreferencesEditor throws on the cast.
			10 -> {
				val preferences = arg as PreferencesEditor
				preferences.put(PreferenceKeys.VALUE_KEY, this@TripQuery.tripId)
				return Unit
			}
			// Kind 6 fetches at most one trip. LIKE treats % and _ inside tripId as wildcards and,
			// by SQLite default, ignores ASCII case, so several rows may qualify; ORDER BY date
			// DESC puts the one with the largest date first, and only that first row is mapped.
			// For example, tripId "abc%" would match both abc1 and ABC2 and return whichever has
			// the later date.
			6 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "SELECT * FROM trip WHERE trip_id LIKE (?) ORDER BY date DESC"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					// All 25 column positions are resolved before stepping, even though at most
					// one row is read; if the trip table lacks any of these names the lookup
					// throws and no RoomTrip is produced.
					val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
					val statement_columnIndexOfCurrentUserId =
						getColumnIndexOrThrow(statement, "current_user_id")
					val statement_columnIndexOfFromWatch = getColumnIndexOrThrow(statement, "from_watch")
					val statement_columnIndexOfSynchronizedNew =
						getColumnIndexOrThrow(statement, "synchronized_new")
					val statement_columnIndexOfInProgress = getColumnIndexOrThrow(statement, "in_progress")
					val statement_columnIndexOfName = getColumnIndexOrThrow(statement, "name")
					val statement_columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
					val statement_columnIndexOfModifyTime = getColumnIndexOrThrow(statement, "modify_time")
					val statement_columnIndexOfActivityType = getColumnIndexOrThrow(statement, "activity_type")
					val statement_columnIndexOfActivityTypeEnum =
						getColumnIndexOrThrow(statement, "activity_type_enum")
					val statement_columnIndexOfTimeElapsed = getColumnIndexOrThrow(statement, "time_elapsed")
					val statement_columnIndexOfDownhillTimeElapsed =
						getColumnIndexOrThrow(statement, "downhill_time_elapsed")
					val statement_columnIndexOfUphillTimeElapsed =
						getColumnIndexOrThrow(statement, "uphill_time_elapsed")
					val statement_columnIndexOfRestTimeElapsed =
						getColumnIndexOrThrow(statement, "rest_time_elapsed")
					val statement_columnIndexOfTotalDistance =
						getColumnIndexOrThrow(statement, "total_distance")
					val statement_columnIndexOfUphillDistance =
						getColumnIndexOrThrow(statement, "uphill_distance")
					val statement_columnIndexOfDownhillDistance =
						getColumnIndexOrThrow(statement, "downhill_distance")
					val statement_columnIndexOfCalories = getColumnIndexOrThrow(statement, "calories")
					val statement_columnIndexOfAvgSpeed = getColumnIndexOrThrow(statement, "avg_speed")
					val statement_columnIndexOfMaxSpeed = getColumnIndexOrThrow(statement, "max_speed")
					val statement_columnIndexOfPace = getColumnIndexOrThrow(statement, "pace")
					val statement_columnIndexOfPreviewImage =
						getColumnIndexOrThrow(statement, "preview_image")
					val statement_columnIndexOfLocalPhotoPath =
						getColumnIndexOrThrow(statement, "local_photo_path")
					val statement_columnIndexOfLowestElevation =
						getColumnIndexOrThrow(statement, "lowest_elevation")
					val statement_columnIndexOfHighestElevation =
						getColumnIndexOrThrow(statement, "highest_elevation")
					// A single if around step() instead of a while loop: only the first, most
					// recent row is mapped, and an empty result gives null rather than an
					// exception.
					val _result: RoomTrip?
					if (statement.step()) {
						val _tmpTripId: String
						_tmpTripId = statement.getText(statement_columnIndexOfTripId)
						val _tmpCurrentUserId: Int
						_tmpCurrentUserId =
							statement.getLong(statement_columnIndexOfCurrentUserId).toInt()
						val _tmpFromWatch: Int
						_tmpFromWatch = statement.getLong(statement_columnIndexOfFromWatch).toInt()
						// synchronized_new holds an integer flag turned into Boolean by comparing
						// with zero: 0 gives false, while 1 or any other nonzero value such as -1
						// gives true.
						val _tmpSynchronizedNew: Boolean
						val _tmp: Int
						_tmp = statement.getLong(statement_columnIndexOfSynchronizedNew).toInt()
						_tmpSynchronizedNew = _tmp != 0
						val _tmpInProgress: Int
						_tmpInProgress = statement.getLong(statement_columnIndexOfInProgress).toInt()
						val _tmpName: String
						_tmpName = statement.getText(statement_columnIndexOfName)
						val _tmpDate: Long
						_tmpDate = statement.getLong(statement_columnIndexOfDate)
						val _tmpModifyTime: Long
						_tmpModifyTime = statement.getLong(statement_columnIndexOfModifyTime)
						val _tmpActivityType: Int
						_tmpActivityType =
							statement.getLong(statement_columnIndexOfActivityType).toInt()
						val _tmpActivityTypeEnum: String
						_tmpActivityTypeEnum =
							statement.getText(statement_columnIndexOfActivityTypeEnum)
						// The four elapsed-time columns are kept as Long with no narrowing, while
						// every distance, calorie, speed, pace and elevation value below is read
						// as Double and narrowed to Float.
						val _tmpTimeElapsed: Long
						_tmpTimeElapsed =
							statement.getLong(statement_columnIndexOfTimeElapsed)
						val _tmpDownhillTimeElapsed: Long
						_tmpDownhillTimeElapsed =
							statement.getLong(statement_columnIndexOfDownhillTimeElapsed)
						val _tmpUphillTimeElapsed: Long
						_tmpUphillTimeElapsed =
							statement.getLong(statement_columnIndexOfUphillTimeElapsed)
						val _tmpRestTimeElapsed: Long
						_tmpRestTimeElapsed =
							statement.getLong(statement_columnIndexOfRestTimeElapsed)
						val _tmpTotalDistance: Float
						_tmpTotalDistance =
							statement.getDouble(statement_columnIndexOfTotalDistance).toFloat()
						val _tmpUphillDistance: Float
						_tmpUphillDistance =
							statement.getDouble(statement_columnIndexOfUphillDistance).toFloat()
						val _tmpDownhillDistance: Float
						_tmpDownhillDistance =
							statement.getDouble(statement_columnIndexOfDownhillDistance).toFloat()
						val _tmpCalories: Float
						_tmpCalories = statement.getDouble(statement_columnIndexOfCalories).toFloat()
						val _tmpAvgSpeed: Float
						_tmpAvgSpeed = statement.getDouble(statement_columnIndexOfAvgSpeed).toFloat()
						val _tmpMaxSpeed: Float
						_tmpMaxSpeed = statement.getDouble(statement_columnIndexOfMaxSpeed).toFloat()
						val _tmpPace: Float
						_tmpPace = statement.getDouble(statement_columnIndexOfPace).toFloat()
						// Only preview_image and local_photo_path go through isNull, matching the
						// ByteArray? and String? parameters of RoomTrip; a NULL image leaves the
						// field null.
						val _tmpPreviewImage: ByteArray?
						if (statement.isNull(statement_columnIndexOfPreviewImage)) {
							_tmpPreviewImage = null
						} else {
							_tmpPreviewImage = statement.getBlob(statement_columnIndexOfPreviewImage)
						}
						val _tmpLocalPhotoPath: String?
						if (statement.isNull(statement_columnIndexOfLocalPhotoPath)) {
							_tmpLocalPhotoPath = null
						} else {
							_tmpLocalPhotoPath =
								statement.getText(statement_columnIndexOfLocalPhotoPath)
						}
						val _tmpLowestElevation: Float
						_tmpLowestElevation =
							statement.getDouble(statement_columnIndexOfLowestElevation).toFloat()
						val _tmpHighestElevation: Float
						_tmpHighestElevation =
							statement.getDouble(statement_columnIndexOfHighestElevation).toFloat()
						// Arguments are positional and must keep RoomTrip's constructor order;
						// swapping two values of the same type, such as uphill and downhill
						// distance, would still compile but store each under the other's name.
						_result = RoomTrip(
							_tmpTripId,
							_tmpCurrentUserId,
							_tmpFromWatch,
							_tmpSynchronizedNew,
							_tmpInProgress,
							_tmpName,
							_tmpDate,
							_tmpModifyTime,
							_tmpActivityType,
							_tmpActivityTypeEnum,
							_tmpTimeElapsed,
							_tmpDownhillTimeElapsed,
							_tmpUphillTimeElapsed,
							_tmpRestTimeElapsed,
							_tmpTotalDistance,
							_tmpUphillDistance,
							_tmpDownhillDistance,
							_tmpCalories,
							_tmpAvgSpeed,
							_tmpMaxSpeed,
							_tmpPace,
							_tmpPreviewImage,
							_tmpLocalPhotoPath,
							_tmpLowestElevation,
							_tmpHighestElevation
						)
					} else {
						_result = null
					}
					// Returning from inside try still runs finally, so the statement is closed
					// whether a trip was found or null is returned.
					return _result
				} finally {
					statement.close()
				}
			}
			// Kind 7 runs the same query and the same mapping as kind 6 and returns the same
			// RoomTrip? result; because the two bodies are duplicated line for line, a change to
			// the query or the mapping has to be made in both for the kinds to keep behaving
			// alike.
			7 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "SELECT * FROM trip WHERE trip_id LIKE (?) ORDER BY date DESC"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
					val statement_columnIndexOfCurrentUserId =
						getColumnIndexOrThrow(statement, "current_user_id")
					val statement_columnIndexOfFromWatch = getColumnIndexOrThrow(statement, "from_watch")
					val statement_columnIndexOfSynchronizedNew =
						getColumnIndexOrThrow(statement, "synchronized_new")
					val statement_columnIndexOfInProgress = getColumnIndexOrThrow(statement, "in_progress")
					val statement_columnIndexOfName = getColumnIndexOrThrow(statement, "name")
					val statement_columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
					val statement_columnIndexOfModifyTime = getColumnIndexOrThrow(statement, "modify_time")
					val statement_columnIndexOfActivityType = getColumnIndexOrThrow(statement, "activity_type")
					val statement_columnIndexOfActivityTypeEnum =
						getColumnIndexOrThrow(statement, "activity_type_enum")
					val statement_columnIndexOfTimeElapsed = getColumnIndexOrThrow(statement, "time_elapsed")
					val statement_columnIndexOfDownhillTimeElapsed =
						getColumnIndexOrThrow(statement, "downhill_time_elapsed")
					val statement_columnIndexOfUphillTimeElapsed =
						getColumnIndexOrThrow(statement, "uphill_time_elapsed")
					val statement_columnIndexOfRestTimeElapsed =
						getColumnIndexOrThrow(statement, "rest_time_elapsed")
					val statement_columnIndexOfTotalDistance =
						getColumnIndexOrThrow(statement, "total_distance")
					val statement_columnIndexOfUphillDistance =
						getColumnIndexOrThrow(statement, "uphill_distance")
					val statement_columnIndexOfDownhillDistance =
						getColumnIndexOrThrow(statement, "downhill_distance")
					val statement_columnIndexOfCalories = getColumnIndexOrThrow(statement, "calories")
					val statement_columnIndexOfAvgSpeed = getColumnIndexOrThrow(statement, "avg_speed")
					val statement_columnIndexOfMaxSpeed = getColumnIndexOrThrow(statement, "max_speed")
					val statement_columnIndexOfPace = getColumnIndexOrThrow(statement, "pace")
					val statement_columnIndexOfPreviewImage =
						getColumnIndexOrThrow(statement, "preview_image")
					val statement_columnIndexOfLocalPhotoPath =
						getColumnIndexOrThrow(statement, "local_photo_path")
					val statement_columnIndexOfLowestElevation =
						getColumnIndexOrThrow(statement, "lowest_elevation")
					val statement_columnIndexOfHighestElevation =
						getColumnIndexOrThrow(statement, "highest_elevation")
					val _result: RoomTrip?
					if (statement.step()) {
						val _tmpTripId: String
						_tmpTripId = statement.getText(statement_columnIndexOfTripId)
						val _tmpCurrentUserId: Int
						_tmpCurrentUserId =
							statement.getLong(statement_columnIndexOfCurrentUserId).toInt()
						val _tmpFromWatch: Int
						_tmpFromWatch = statement.getLong(statement_columnIndexOfFromWatch).toInt()
						val _tmpSynchronizedNew: Boolean
						val _tmp: Int
						_tmp = statement.getLong(statement_columnIndexOfSynchronizedNew).toInt()
						_tmpSynchronizedNew = _tmp != 0
						val _tmpInProgress: Int
						_tmpInProgress = statement.getLong(statement_columnIndexOfInProgress).toInt()
						val _tmpName: String
						_tmpName = statement.getText(statement_columnIndexOfName)
						val _tmpDate: Long
						_tmpDate = statement.getLong(statement_columnIndexOfDate)
						val _tmpModifyTime: Long
						_tmpModifyTime = statement.getLong(statement_columnIndexOfModifyTime)
						val _tmpActivityType: Int
						_tmpActivityType =
							statement.getLong(statement_columnIndexOfActivityType).toInt()
						val _tmpActivityTypeEnum: String
						_tmpActivityTypeEnum =
							statement.getText(statement_columnIndexOfActivityTypeEnum)
						val _tmpTimeElapsed: Long
						_tmpTimeElapsed =
							statement.getLong(statement_columnIndexOfTimeElapsed)
						val _tmpDownhillTimeElapsed: Long
						_tmpDownhillTimeElapsed =
							statement.getLong(statement_columnIndexOfDownhillTimeElapsed)
						val _tmpUphillTimeElapsed: Long
						_tmpUphillTimeElapsed =
							statement.getLong(statement_columnIndexOfUphillTimeElapsed)
						val _tmpRestTimeElapsed: Long
						_tmpRestTimeElapsed =
							statement.getLong(statement_columnIndexOfRestTimeElapsed)
						val _tmpTotalDistance: Float
						_tmpTotalDistance =
							statement.getDouble(statement_columnIndexOfTotalDistance).toFloat()
						val _tmpUphillDistance: Float
						_tmpUphillDistance =
							statement.getDouble(statement_columnIndexOfUphillDistance).toFloat()
						val _tmpDownhillDistance: Float
						_tmpDownhillDistance =
							statement.getDouble(statement_columnIndexOfDownhillDistance).toFloat()
						val _tmpCalories: Float
						_tmpCalories = statement.getDouble(statement_columnIndexOfCalories).toFloat()
						val _tmpAvgSpeed: Float
						_tmpAvgSpeed = statement.getDouble(statement_columnIndexOfAvgSpeed).toFloat()
						val _tmpMaxSpeed: Float
						_tmpMaxSpeed = statement.getDouble(statement_columnIndexOfMaxSpeed).toFloat()
						val _tmpPace: Float
						_tmpPace = statement.getDouble(statement_columnIndexOfPace).toFloat()
						val _tmpPreviewImage: ByteArray?
						if (statement.isNull(statement_columnIndexOfPreviewImage)) {
							_tmpPreviewImage = null
						} else {
							_tmpPreviewImage = statement.getBlob(statement_columnIndexOfPreviewImage)
						}
						val _tmpLocalPhotoPath: String?
						if (statement.isNull(statement_columnIndexOfLocalPhotoPath)) {
							_tmpLocalPhotoPath = null
						} else {
							_tmpLocalPhotoPath =
								statement.getText(statement_columnIndexOfLocalPhotoPath)
						}
						val _tmpLowestElevation: Float
						_tmpLowestElevation =
							statement.getDouble(statement_columnIndexOfLowestElevation).toFloat()
						val _tmpHighestElevation: Float
						_tmpHighestElevation =
							statement.getDouble(statement_columnIndexOfHighestElevation).toFloat()
						// Kept in the same positional order as the kind 6 constructor call, so
						// both kinds produce identical RoomTrip objects for the same row.
						_result = RoomTrip(
							_tmpTripId,
							_tmpCurrentUserId,
							_tmpFromWatch,
							_tmpSynchronizedNew,
							_tmpInProgress,
							_tmpName,
							_tmpDate,
							_tmpModifyTime,
							_tmpActivityType,
							_tmpActivityTypeEnum,
							_tmpTimeElapsed,
							_tmpDownhillTimeElapsed,
							_tmpUphillTimeElapsed,
							_tmpRestTimeElapsed,
							_tmpTotalDistance,
							_tmpUphillDistance,
							_tmpDownhillDistance,
							_tmpCalories,
							_tmpAvgSpeed,
							_tmpMaxSpeed,
							_tmpPace,
							_tmpPreviewImage,
							_tmpLocalPhotoPath,
							_tmpLowestElevation,
							_tmpHighestElevation
						)
					} else {
						_result = null
					}
					return _result
				} finally {
					statement.close()
				}
			}
			// Kind 9 delegates to queryWaypoints, which performs its own cast of arg and its own
			// statement cleanup, so nothing more is needed here.
			9 -> return queryWaypoints(arg)
			// Kind 5 lists every trip_point row for tripId as RoomTripPoint objects in the order
			// SQLite returns them, since there is no ORDER BY; no matching row gives an empty
			// list, never null.
			5 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "SELECT * FROM trip_point WHERE trip_id == ?"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					// Seventeen columns are resolved up front, one per RoomTripPoint constructor
					// argument; a missing name throws before any row is read.
					val statement_columnIndexOfPrimaryId = getColumnIndexOrThrow(statement, "primaryId")
					val statement_columnIndexOfId = getColumnIndexOrThrow(statement, "id")
					val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
					val statement_columnIndexOfQuickTripId =
						getColumnIndexOrThrow(statement, "quick_trip_id")
					val statement_columnIndexOfTimestamp = getColumnIndexOrThrow(statement, "timestamp")
					val statement_columnIndexOfLatitude = getColumnIndexOrThrow(statement, "latitude")
					val statement_columnIndexOfLongitude = getColumnIndexOrThrow(statement, "longitude")
					val statement_columnIndexOfElevation = getColumnIndexOrThrow(statement, "elevation")
					val statement_columnIndexOfMinElevation =
						getColumnIndexOrThrow(statement, "min_elevation")
					val statement_columnIndexOfMaxElevation =
						getColumnIndexOrThrow(statement, "max_elevation")
					val statement_columnIndexOfTime = getColumnIndexOrThrow(statement, "time")
					val statement_columnIndexOfAvgSpeed = getColumnIndexOrThrow(statement, "avg_speed")
					val statement_columnIndexOfMaxSpeed = getColumnIndexOrThrow(statement, "max_speed")
					val statement_columnIndexOfMinSpeed = getColumnIndexOrThrow(statement, "min_speed")
					val statement_columnIndexOfDistance = getColumnIndexOrThrow(statement, "distance")
					val statement_columnIndexOfHorizontalAccuracy =
						getColumnIndexOrThrow(statement, "horizontal_accuracy")
					val statement_columnIndexOfVerticalAccuracy =
						getColumnIndexOrThrow(statement, "vertical_accuracy")
					val _tmpResult = mutableListOf<RoomTripPoint>()
					while (statement.step()) {
						val _tmpPrimaryId: Long?
						if (statement.isNull(statement_columnIndexOfPrimaryId)) {
							_tmpPrimaryId = null
						} else {
							_tmpPrimaryId = statement.getLong(statement_columnIndexOfPrimaryId)
						}
						val _tmpId: Int
						_tmpId = statement.getLong(statement_columnIndexOfId).toInt()
						val _tmpTripId: String
						_tmpTripId = statement.getText(statement_columnIndexOfTripId)
						// quick_trip_id is optional: NULL stays null, otherwise the Long is
						// narrowed to Int, so a trip point without a quick trip is distinguishable
						// from one pointing at id 0.
						val _tmpQuickTripId: Int?
						if (statement.isNull(statement_columnIndexOfQuickTripId)) {
							_tmpQuickTripId = null
						} else {
							_tmpQuickTripId =
								statement.getLong(statement_columnIndexOfQuickTripId).toInt()
						}
						val _tmpTimestamp: Long
						_tmpTimestamp = statement.getLong(statement_columnIndexOfTimestamp)
						val _tmpLatitude: Double
						_tmpLatitude = statement.getDouble(statement_columnIndexOfLatitude)
						val _tmpLongitude: Double
						_tmpLongitude = statement.getDouble(statement_columnIndexOfLongitude)
						val _tmpElevation: Float
						// Elevations, speeds and distance are narrowed from Double to Float; a
						// stored 12.3456789, for instance, comes back as roughly 12.345679.
						_tmpElevation = statement.getDouble(statement_columnIndexOfElevation).toFloat()
						val _tmpMinElevation: Float
						_tmpMinElevation =
							statement.getDouble(statement_columnIndexOfMinElevation).toFloat()
						val _tmpMaxElevation: Float
						_tmpMaxElevation =
							statement.getDouble(statement_columnIndexOfMaxElevation).toFloat()
						val _tmpTime: Long
						_tmpTime = statement.getLong(statement_columnIndexOfTime)
						val _tmpAvgSpeed: Float
						_tmpAvgSpeed = statement.getDouble(statement_columnIndexOfAvgSpeed).toFloat()
						val _tmpMaxSpeed: Float
						_tmpMaxSpeed = statement.getDouble(statement_columnIndexOfMaxSpeed).toFloat()
						val _tmpMinSpeed: Float
						_tmpMinSpeed = statement.getDouble(statement_columnIndexOfMinSpeed).toFloat()
						val _tmpDistance: Float
						_tmpDistance = statement.getDouble(statement_columnIndexOfDistance).toFloat()
						// Both accuracy columns may be NULL and then stay null, so a point without
						// an accuracy reading is not confused with an accuracy of 0.
						val _tmpHorizontalAccuracy: Float?
						if (statement.isNull(statement_columnIndexOfHorizontalAccuracy)) {
							_tmpHorizontalAccuracy = null
						} else {
							_tmpHorizontalAccuracy =
								statement.getDouble(statement_columnIndexOfHorizontalAccuracy).toFloat()
						}
						val _tmpVerticalAccuracy: Float?
						if (statement.isNull(statement_columnIndexOfVerticalAccuracy)) {
							_tmpVerticalAccuracy = null
						} else {
							_tmpVerticalAccuracy =
								statement.getDouble(statement_columnIndexOfVerticalAccuracy).toFloat()
						}
						_tmpResult.add(
							RoomTripPoint(
								_tmpPrimaryId,
								_tmpId,
								_tmpTripId,
								_tmpQuickTripId,
								_tmpTimestamp,
								_tmpLatitude,
								_tmpLongitude,
								_tmpElevation,
								_tmpMinElevation,
								_tmpMaxElevation,
								_tmpTime,
								_tmpAvgSpeed,
								_tmpMaxSpeed,
								_tmpMinSpeed,
								_tmpDistance,
								_tmpHorizontalAccuracy,
								_tmpVerticalAccuracy
							)
						)
					}
					// The list is returned from inside try; finally closes the statement
					// afterwards, also when a getter throws midway through the rows, in which case
					// no partial list is returned.
					return _tmpResult
				} finally {
					statement.close()
				}
			}
			// Kind 2 lists the boat_log rows for tripId as RoomTalvaRia objects, one per row in
			// storage order; an empty list means no log entries matched.
			2 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "SELECT * FROM boat_log WHERE trip_id == ?"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					// Eighteen columns are resolved before the loop, one per RoomTalvaRia
					// constructor argument, and are read below in the same order the constructor
					// takes them.
					val statement_columnIndexOfLogId = getColumnIndexOrThrow(statement, "log_id")
					val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
					val statement_columnIndexOfDate = getColumnIndexOrThrow(statement, "date")
					val statement_columnIndexOfLatitude = getColumnIndexOrThrow(statement, "latitude")
					val statement_columnIndexOfLongitude = getColumnIndexOrThrow(statement, "longitude")
					val statement_columnIndexOfNotes = getColumnIndexOrThrow(statement, "notes")
					val statement_columnIndexOfHeading = getColumnIndexOrThrow(statement, "heading")
					val statement_columnIndexOfElapsedTime =
						getColumnIndexOrThrow(statement, "elapsed_time")
					val statement_columnIndexOfElapsedDistance =
						getColumnIndexOrThrow(statement, "elapsed_distance")
					val statement_columnIndexOfEngineIsOn =
						getColumnIndexOrThrow(statement, "engine_is_on")
					val statement_columnIndexOfEngineTime =
						getColumnIndexOrThrow(statement, "engine_time")
					val statement_columnIndexOfEngineFuelNotes =
						getColumnIndexOrThrow(statement, "engine_fuel_notes")
					val statement_columnIndexOfTemperature =
						getColumnIndexOrThrow(statement, "temperature")
					val statement_columnIndexOfWindSpeed =
						getColumnIndexOrThrow(statement, "wind_speed")
					val statement_columnIndexOfWindDirection =
						getColumnIndexOrThrow(statement, "wind_direction")
					val statement_columnIndexOfCloudiness =
						getColumnIndexOrThrow(statement, "cloudiness")
					val statement_columnIndexOfHumidity = getColumnIndexOrThrow(statement, "humidity")
					val statement_columnIndexOfPressure = getColumnIndexOrThrow(statement, "pressure")
					val _tmpResult = mutableListOf<RoomTalvaRia>()
					while (statement.step()) {
						val _tmpLogId: String
						_tmpLogId = statement.getText(statement_columnIndexOfLogId)
						val _tmpTripId: String
						_tmpTripId = statement.getText(statement_columnIndexOfTripId)
						val _tmpDate: Long
						_tmpDate = statement.getLong(statement_columnIndexOfDate)
						val _tmpLatitude: Double
						_tmpLatitude = statement.getDouble(statement_columnIndexOfLatitude)
						val _tmpLongitude: Double
						_tmpLongitude = statement.getDouble(statement_columnIndexOfLongitude)
						val _tmpNotes: String?
						_tmpNotes = statement.getText(statement_columnIndexOfNotes)
						// heading and the six weather readings that follow (temperature, wind
						// speed, wind direction, cloudiness, humidity, pressure) each go through
						// isNull, so an unrecorded reading stays null instead of being read as a
						// number.
						val _tmpHeading: Float?
						if (statement.isNull(statement_columnIndexOfHeading)) {
							_tmpHeading = null
						} else {
							_tmpHeading = statement.getDouble(statement_columnIndexOfHeading).toFloat()
						}
						// elapsed_time and engine_time are Long values kept as read, whereas
						// elapsed_distance is narrowed to Float.
						val _tmpElapsedTime: Long
						_tmpElapsedTime = statement.getLong(statement_columnIndexOfElapsedTime)
						val _tmpElapsedDistance: Float
						_tmpElapsedDistance =
							statement.getDouble(statement_columnIndexOfElapsedDistance).toFloat()
						// engine_is_on is an integer flag: a stored 0 maps to false and any
						// nonzero value, for example 1, maps to true.
						val _tmpEngineIsOn: Boolean
						val _tmp: Int
						_tmp = statement.getLong(statement_columnIndexOfEngineIsOn).toInt()
						_tmpEngineIsOn = _tmp != 0
						val _tmpEngineTime: Long
						_tmpEngineTime = statement.getLong(statement_columnIndexOfEngineTime)
						val _tmpEngineFuelNotes: String?
						_tmpEngineFuelNotes = statement.getText(statement_columnIndexOfEngineFuelNotes)
						val _tmpTemperature: Float?
						if (statement.isNull(statement_columnIndexOfTemperature)) {
							_tmpTemperature = null
						} else {
							_tmpTemperature =
								statement.getDouble(statement_columnIndexOfTemperature).toFloat()
						}
						val _tmpWindSpeed: Float?
						if (statement.isNull(statement_columnIndexOfWindSpeed)) {
							_tmpWindSpeed = null
						} else {
							_tmpWindSpeed =
								statement.getDouble(statement_columnIndexOfWindSpeed).toFloat()
						}
						val _tmpWindDirection: Float?
						if (statement.isNull(statement_columnIndexOfWindDirection)) {
							_tmpWindDirection = null
						} else {
							_tmpWindDirection =
								statement.getDouble(statement_columnIndexOfWindDirection).toFloat()
						}
						val _tmpCloudiness: Float?
						if (statement.isNull(statement_columnIndexOfCloudiness)) {
							_tmpCloudiness = null
						} else {
							_tmpCloudiness =
								statement.getDouble(statement_columnIndexOfCloudiness).toFloat()
						}
						val _tmpHumidity: Float?
						if (statement.isNull(statement_columnIndexOfHumidity)) {
							_tmpHumidity = null
						} else {
							_tmpHumidity =
								statement.getDouble(statement_columnIndexOfHumidity).toFloat()
						}
						val _tmpPressure: Float?
						if (statement.isNull(statement_columnIndexOfPressure)) {
							_tmpPressure = null
						} else {
							_tmpPressure =
								statement.getDouble(statement_columnIndexOfPressure).toFloat()
						}
						// Positional arguments must follow RoomTalvaRia's constructor order; the
						// many adjacent Float? readings could be swapped without a compile error.
						_tmpResult.add(
							RoomTalvaRia(
								_tmpLogId,
								_tmpTripId,
								_tmpDate,
								_tmpLatitude,
								_tmpLongitude,
								_tmpNotes,
								_tmpHeading,
								_tmpElapsedTime,
								_tmpElapsedDistance,
								_tmpEngineIsOn,
								_tmpEngineTime,
								_tmpEngineFuelNotes,
								_tmpTemperature,
								_tmpWindSpeed,
								_tmpWindDirection,
								_tmpCloudiness,
								_tmpHumidity,
								_tmpPressure
							)
						)
					}
					return _tmpResult
				} finally {
					statement.close()
				}
			}
			// Kind 0 is a predicate over pairs: it returns true when the pair's first element
			// equals tripId under ==, which calls equals, so a null first matches a null tripId
			// and the second element is never looked at. For tripId "t1", Pair("t1", 5) gives true
			// and Pair(1, "t1") gives false. A null or non-Pair argument throws on the cast.
			0 -> {
				val tuple = arg as Pair<*, *>
				val result = tuple.first == tripId
				return result
			}
			// Kind 3 lists the photo rows for tripId as RoomPhoto objects in storage order; an
			// empty list means no photo belongs to that trip.
			3 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "SELECT * FROM photo WHERE trip_id == ?"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					val statement_columnIndexOfPhotoId =
						getColumnIndexOrThrow(statement, "photo_id")
					val statement_columnIndexOfId = getColumnIndexOrThrow(statement, "id")
					val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
					val statement_columnIndexOfTripPointId =
						getColumnIndexOrThrow(statement, "trip_point_id")
					val statement_columnIndexOfPhotoByte =
						getColumnIndexOrThrow(statement, "photo_byte")
					val statement_columnIndexOfPhotoUrl = getColumnIndexOrThrow(statement, "photo_url")
					val statement_columnIndexOfLocalPhotoPath =
						getColumnIndexOrThrow(statement, "local_photo_path")
					val _tmpResult = mutableListOf<RoomPhoto>()
					while (statement.step()) {
						val _tmpPhotoId: String
						_tmpPhotoId = statement.getText(statement_columnIndexOfPhotoId)
						val _tmpId: Int
						_tmpId = statement.getLong(statement_columnIndexOfId).toInt()
						// trip_id is nullable in RoomPhoto, but rows returned here satisfied
						// trip_id == ?, and a NULL never compares equal in SQL, so the null branch
						// is not reached in this query; the check mirrors the field's type.
						val _tmpTripId: String?
						if (statement.isNull(statement_columnIndexOfTripId)) {
							_tmpTripId = null
						} else {
							_tmpTripId = statement.getText(statement_columnIndexOfTripId)
						}
						val _tmpTripPointId: Int?
						if (statement.isNull(statement_columnIndexOfTripPointId)) {
							_tmpTripPointId = null
						} else {
							_tmpTripPointId =
								statement.getLong(statement_columnIndexOfTripPointId).toInt()
						}
						// photo_byte, photo_url and local_photo_path are each checked
						// independently, so a photo may carry stored bytes, a URL, a local path,
						// any combination or none of them.
						val _tmpPhotoByte: ByteArray?
						if (statement.isNull(statement_columnIndexOfPhotoByte)) {
							_tmpPhotoByte = null
						} else {
							_tmpPhotoByte = statement.getBlob(statement_columnIndexOfPhotoByte)
						}
						val _tmpPhotoUrl: String?
						if (statement.isNull(statement_columnIndexOfPhotoUrl)) {
							_tmpPhotoUrl = null
						} else {
							_tmpPhotoUrl = statement.getText(statement_columnIndexOfPhotoUrl)
						}
						val _tmpLocalPhotoPath: String?
						if (statement.isNull(statement_columnIndexOfLocalPhotoPath)) {
							_tmpLocalPhotoPath = null
						} else {
							_tmpLocalPhotoPath =
								statement.getText(statement_columnIndexOfLocalPhotoPath)
						}
						_tmpResult.add(
							RoomPhoto(
								_tmpPhotoId,
								_tmpId,
								_tmpTripId,
								_tmpTripPointId,
								_tmpPhotoByte,
								_tmpPhotoUrl,
								_tmpLocalPhotoPath
							)
						)
					}
					return _tmpResult
				} finally {
					statement.close()
				}
			}
			// Kind 4 lists the quick_trip rows for tripId as RoomQuickTrip objects; here trip_id
			// is resolved before id, and the constructor below takes them in that same order.
			4 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "SELECT * FROM quick_trip WHERE trip_id == ?"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					val statement_columnIndexOfPrimaryId = getColumnIndexOrThrow(statement, "primaryId")
					val statement_columnIndexOfTripId = getColumnIndexOrThrow(statement, "trip_id")
					val statement_columnIndexOfId = getColumnIndexOrThrow(statement, "id")
					val statement_columnIndexOfTimeElapsed = getColumnIndexOrThrow(statement, "time_elapsed")
					val statement_columnIndexOfDistance = getColumnIndexOrThrow(statement, "distance")
					val statement_columnIndexOfAvgSpeed = getColumnIndexOrThrow(statement, "avg_speed")
					val statement_columnIndexOfMaxSpeed = getColumnIndexOrThrow(statement, "max_speed")
					val _tmpResult = mutableListOf<RoomQuickTrip>()
					while (statement.step()) {
						// primaryId is the only nullable field here; NULL becomes Kotlin null, any
						// stored value is read as Long.
						val _tmpPrimaryId: Long?
						if (statement.isNull(statement_columnIndexOfPrimaryId)) {
							_tmpPrimaryId = null
						} else {
							_tmpPrimaryId = statement.getLong(statement_columnIndexOfPrimaryId)
						}
						val _tmpTripId: String
						_tmpTripId = statement.getText(statement_columnIndexOfTripId)
						val _tmpId: Int
						_tmpId = statement.getLong(statement_columnIndexOfId).toInt()
						// time_elapsed stays Long while distance and both speeds are narrowed from
						// Double to Float.
						val _tmpTimeElapsed: Long
						_tmpTimeElapsed =
							statement.getLong(statement_columnIndexOfTimeElapsed)
						val _tmpDistance: Float
						_tmpDistance = statement.getDouble(statement_columnIndexOfDistance).toFloat()
						val _tmpAvgSpeed: Float
						_tmpAvgSpeed =
							statement.getDouble(statement_columnIndexOfAvgSpeed).toFloat()
						val _tmpMaxSpeed: Float
						_tmpMaxSpeed =
							statement.getDouble(statement_columnIndexOfMaxSpeed).toFloat()
						_tmpResult.add(
							RoomQuickTrip(
								_tmpPrimaryId,
								_tmpTripId,
								_tmpId,
								_tmpTimeElapsed,
								_tmpDistance,
								_tmpAvgSpeed,
								_tmpMaxSpeed
							)
						)
					}
					return _tmpResult
				} finally {
					statement.close()
				}
			}
			// Kind 1 treats tripId as a URL and loads it into the given WebView; when tripId is
			// null nothing is loaded and Unit is still returned. WebView methods are meant to be
			// called on the thread that created the view, normally the main thread, so this kind
			// should be invoked there.
			1 -> {
				val db_arg0 = tripId
				val webView = arg as WebView
				if (db_arg0 != null) {
					webView.loadUrl(db_arg0)
				}
				return Unit
			}
			// Kind 8 deletes trip rows whose trip_id equals tripId exactly, using = rather than
			// the LIKE of kinds 6 and 7, so wildcards in tripId are not expanded here. No
			// statement here touches the waypoint, trip_point, boat_log, photo or quick_trip
			// tables.
			8 -> {
				val db_arg0 = tripId
				val db = arg as SqlConnection
				val statement_sql = "DELETE FROM trip WHERE trip_id = ?"
				val statement = db.prepare(statement_sql)
				try {
					statement.bindText(1, db_arg0)
					// One step() executes the DELETE; its outcome is not inspected, so removing a
					// trip that does not exist also just returns Unit.
					statement.step()
					return Unit
				} finally {
					statement.close()
				}
			}
			else -> {
				// Prefixes non-blank lines; a blank line becomes the longer of itself and the prefix.
				arg as String
				// For tripId "> " (length 2): a blank arg " " (length 1) yields "> ", a blank arg
				// of four spaces is returned as is, and an empty arg yields "> " unless tripId is
				// empty too; on equal lengths arg wins because the test is >=. A non-blank arg
				// such as "note" goes to StringUtils.concat with tripId first.
				return if (arg.isBlank()) {
					// tripId!! throws NullPointerException when tripId is null, but only on the
					// blank path; the non-blank path passes tripId to StringUtils.concat as it is.
					if (arg.length >= tripId!!.length)
						arg
					else
						tripId
				} else {
					StringUtils.concat(tripId, arg)
				}
			}
		}
	}
}
