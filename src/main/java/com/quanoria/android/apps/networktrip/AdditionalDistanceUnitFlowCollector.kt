/*
 * Turns one input value into trip data, with the constructor's mode picking the conversion. Mode 0
 * maps a list of API trips through TripMapper. Modes 1 to 4 convert a single TripWithDataApi
 * through Log2. Modes 5 to 7 query the trip table on a SqlConnection and build one RoomTrip per
 * row. The class is used as an `(Any?) -> Any?` function object, so the caller must pass the
 * receiver type the mode expects and cast the result itself. userId serves as the owner id for the
 * mappers and as the bound parameter in every query.
 */
package com.quanoria.android.apps.networktrip

import androidx.room.util.getColumnIndexOrThrow
import app.data.room.RoomTrip
import com.quanoria.android.apps.networktrip.model.TripApi
import com.quanoria.android.apps.networktrip.model.TripWithDataApi
import sqlite.SqlConnection
import mapper.TripMapper
import converter.Log2

/**
 * [mode] 0 maps API trips, 1..4 map a trip with its data, 5 reads the user's trips in progress
 * and 6..7 read the user's finished trips from the database.
 */
class AdditionalDistanceUnitFlowCollector(
    val userId: Int,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Holds no state between calls, since userId and mode are fixed at construction, so one
     * instance can be invoked repeatedly. Each call is routed only by mode and never by the
     * runtime type of the receiver.
     */
    override fun invoke(receiver: Any?): Any? = when (mode) {
        // A null receiver throws IllegalArgumentException and a non-list throws
        // ClassCastException. Element types are erased, so a list of some other type passes the
        // cast and fails only when mapNotNull reaches its first element. mapNotNull drops every
        // trip that TripMapper returns null for, so three API trips with one unmappable entry give
        // a list of two.
        0 -> (receiver as List<TripApi>? ?: throw IllegalArgumentException()).mapNotNull { TripMapper.toTrip(it, userId) }
        // Has two failure points, a null receiver and a null result from Log2, and both throw
        // IllegalArgumentException with no message. Callers cannot tell these two cases apart by
        // the exception alone.
        1 -> Log2.toTripWithData(receiver as TripWithDataApi? ?: throw IllegalArgumentException(), userId)
            ?: throw IllegalArgumentException()
        // Mode 2 runs exactly the same conversion as mode 1, and so do modes 3 and 4 below. A
        // change to one of these branches has to be copied to the others if they are to stay the
        // same.
        2 -> Log2.toTripWithData(receiver as TripWithDataApi? ?: throw IllegalArgumentException(), userId)
            ?: throw IllegalArgumentException()
        3 -> Log2.toTripWithData(receiver as TripWithDataApi? ?: throw IllegalArgumentException(), userId)
            ?: throw IllegalArgumentException()
        4 -> Log2.toTripWithData(receiver as TripWithDataApi? ?: throw IllegalArgumentException(), userId)
            ?: throw IllegalArgumentException()
        // The receiver must be a non-null SqlConnection. This branch selects rows with in_progress
        // = 1, which the class comment calls trips in progress.
        5 -> {
            val conn = receiver as SqlConnection
            // prepare runs before the try block, so if it throws there is no statement to close.
            // From the next line onward the finally block owns closing the statement.
            val st = conn.prepare("SELECT * FROM trip WHERE in_progress = 1 AND current_user_id = ? ORDER BY date DESC")
            val result = mutableListOf<RoomTrip>()
            try {
                // Parameter indexes start at 1, and the Int userId is widened to Long for binding.
                st.bindLong(1, userId.toLong())
                // Columns are looked up by name, so the column order that SELECT * returns does
                // not matter. Every lookup happens once, before the row loop. A missing column,
                // such as a schema without "pace", makes the lookup throw before any row is read.
                val c0 = getColumnIndexOrThrow(st, "trip_id")
                val c1 = getColumnIndexOrThrow(st, "current_user_id")
                val c2 = getColumnIndexOrThrow(st, "from_watch")
                val c3 = getColumnIndexOrThrow(st, "synchronized_new")
                val c4 = getColumnIndexOrThrow(st, "in_progress")
                val c5 = getColumnIndexOrThrow(st, "name")
                val c6 = getColumnIndexOrThrow(st, "date")
                val c7 = getColumnIndexOrThrow(st, "modify_time")
                val c8 = getColumnIndexOrThrow(st, "activity_type")
                val c9 = getColumnIndexOrThrow(st, "activity_type_enum")
                val c10 = getColumnIndexOrThrow(st, "time_elapsed")
                val c11 = getColumnIndexOrThrow(st, "downhill_time_elapsed")
                val c12 = getColumnIndexOrThrow(st, "uphill_time_elapsed")
                val c13 = getColumnIndexOrThrow(st, "rest_time_elapsed")
                val c14 = getColumnIndexOrThrow(st, "total_distance")
                val c15 = getColumnIndexOrThrow(st, "uphill_distance")
                val c16 = getColumnIndexOrThrow(st, "downhill_distance")
                val c17 = getColumnIndexOrThrow(st, "calories")
                val c18 = getColumnIndexOrThrow(st, "avg_speed")
                val c19 = getColumnIndexOrThrow(st, "max_speed")
                val c20 = getColumnIndexOrThrow(st, "pace")
                val c21 = getColumnIndexOrThrow(st, "preview_image")
                val c22 = getColumnIndexOrThrow(st, "local_photo_path")
                val c23 = getColumnIndexOrThrow(st, "lowest_elevation")
                val c24 = getColumnIndexOrThrow(st, "highest_elevation")
                // step advances one row per call and returns false after the last one. A query
                // that matches no rows leaves the loop unentered, so the result is an empty list
                // rather than null.
                while (st.step()) {
                    // Only preview_image and local_photo_path are tested for NULL, and they become
                    // null fields; every other column is read directly. synchronized_new counts as
                    // true for any non-zero value, so 2 gives true. Doubles are narrowed to Float,
                    // and the Long columns passed through toInt keep only their low 32 bits.
                    result.add(
                        RoomTrip(
                            tripId = st.getText(c0),
                            currentUserId = st.getLong(c1).toInt(),
                            fromWatch = st.getLong(c2).toInt(),
                            synchronizedNew = st.getLong(c3).toInt() != 0,
                            inProgress = st.getLong(c4).toInt(),
                            name = st.getText(c5),
                            date = st.getLong(c6),
                            modifyTime = st.getLong(c7),
                            activityType = st.getLong(c8).toInt(),
                            activityTypeEnum = st.getText(c9),
                            timeElapsed = st.getLong(c10),
                            downhillTimeElapsed = st.getLong(c11),
                            uphillTimeElapsed = st.getLong(c12),
                            restTimeElapsed = st.getLong(c13),
                            totalDistance = st.getDouble(c14).toFloat(),
                            uphillDistance = st.getDouble(c15).toFloat(),
                            downhillDistance = st.getDouble(c16).toFloat(),
                            caloriesBurned = st.getDouble(c17).toFloat(),
                            averageSpeed = st.getDouble(c18).toFloat(),
                            maxSpeed = st.getDouble(c19).toFloat(),
                            pace = st.getDouble(c20).toFloat(),
                            previewImage = if (st.isNull(c21)) null else st.getBlob(c21),
                            localPhotoPath = if (st.isNull(c22)) null else st.getText(c22),
                            lowestElevation = st.getDouble(c23).toFloat(),
                            highestElevation = st.getDouble(c24).toFloat()
                        )
                    )
                }
            } finally {
                // Closing in finally releases the statement even when binding, a column lookup or
                // a row conversion throws. The connection itself is not closed here, so its
                // lifetime stays with the caller.
                st.close()
            }
            // The list is returned as it was built, in the query's order with newest date first,
            // and typed only as Any? to match the function signature.
            result
        }

        // Mode 6 expects the same SqlConnection receiver as mode 5 and reads rows in the same way.
        // It differs only in selecting in_progress = 0.
        6 -> {
            val conn = receiver as SqlConnection
            // The row filter depends on userId as bound below, so trips belonging to other users
            // never appear in the list.
            val st = conn.prepare("SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? ORDER BY date DESC")
            val result = mutableListOf<RoomTrip>()
            try {
                // Bound exactly as in mode 5, with the single placeholder at index 1.
                st.bindLong(1, userId.toLong())
                val c0 = getColumnIndexOrThrow(st, "trip_id")
                val c1 = getColumnIndexOrThrow(st, "current_user_id")
                val c2 = getColumnIndexOrThrow(st, "from_watch")
                val c3 = getColumnIndexOrThrow(st, "synchronized_new")
                val c4 = getColumnIndexOrThrow(st, "in_progress")
                val c5 = getColumnIndexOrThrow(st, "name")
                val c6 = getColumnIndexOrThrow(st, "date")
                val c7 = getColumnIndexOrThrow(st, "modify_time")
                val c8 = getColumnIndexOrThrow(st, "activity_type")
                val c9 = getColumnIndexOrThrow(st, "activity_type_enum")
                val c10 = getColumnIndexOrThrow(st, "time_elapsed")
                val c11 = getColumnIndexOrThrow(st, "downhill_time_elapsed")
                val c12 = getColumnIndexOrThrow(st, "uphill_time_elapsed")
                val c13 = getColumnIndexOrThrow(st, "rest_time_elapsed")
                val c14 = getColumnIndexOrThrow(st, "total_distance")
                val c15 = getColumnIndexOrThrow(st, "uphill_distance")
                val c16 = getColumnIndexOrThrow(st, "downhill_distance")
                val c17 = getColumnIndexOrThrow(st, "calories")
                val c18 = getColumnIndexOrThrow(st, "avg_speed")
                val c19 = getColumnIndexOrThrow(st, "max_speed")
                val c20 = getColumnIndexOrThrow(st, "pace")
                val c21 = getColumnIndexOrThrow(st, "preview_image")
                val c22 = getColumnIndexOrThrow(st, "local_photo_path")
                val c23 = getColumnIndexOrThrow(st, "lowest_elevation")
                val c24 = getColumnIndexOrThrow(st, "highest_elevation")
                // The row-to-RoomTrip mapping here matches mode 5 column for column, so a new
                // column has to be added to each query branch.
                while (st.step()) {
                    result.add(
                        RoomTrip(
                            tripId = st.getText(c0),
                            currentUserId = st.getLong(c1).toInt(),
                            fromWatch = st.getLong(c2).toInt(),
                            synchronizedNew = st.getLong(c3).toInt() != 0,
                            inProgress = st.getLong(c4).toInt(),
                            name = st.getText(c5),
                            date = st.getLong(c6),
                            modifyTime = st.getLong(c7),
                            activityType = st.getLong(c8).toInt(),
                            activityTypeEnum = st.getText(c9),
                            timeElapsed = st.getLong(c10),
                            downhillTimeElapsed = st.getLong(c11),
                            uphillTimeElapsed = st.getLong(c12),
                            restTimeElapsed = st.getLong(c13),
                            totalDistance = st.getDouble(c14).toFloat(),
                            uphillDistance = st.getDouble(c15).toFloat(),
                            downhillDistance = st.getDouble(c16).toFloat(),
                            caloriesBurned = st.getDouble(c17).toFloat(),
                            averageSpeed = st.getDouble(c18).toFloat(),
                            maxSpeed = st.getDouble(c19).toFloat(),
                            pace = st.getDouble(c20).toFloat(),
                            previewImage = if (st.isNull(c21)) null else st.getBlob(c21),
                            localPhotoPath = if (st.isNull(c22)) null else st.getText(c22),
                            lowestElevation = st.getDouble(c23).toFloat(),
                            highestElevation = st.getDouble(c24).toFloat()
                        )
                    )
                }
            } finally {
                // As in mode 5, closes the statement on both the normal path and the exception
                // path.
                st.close()
            }
            result
        }

        // Mode 7 uses query text and row mapping identical to mode 6, so the two modes return the
        // same list for the same userId and database state.
        7 -> {
            val conn = receiver as SqlConnection
            val st = conn.prepare("SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? ORDER BY date DESC")
            val result = mutableListOf<RoomTrip>()
            try {
                st.bindLong(1, userId.toLong())
                val c0 = getColumnIndexOrThrow(st, "trip_id")
                val c1 = getColumnIndexOrThrow(st, "current_user_id")
                val c2 = getColumnIndexOrThrow(st, "from_watch")
                val c3 = getColumnIndexOrThrow(st, "synchronized_new")
                val c4 = getColumnIndexOrThrow(st, "in_progress")
                val c5 = getColumnIndexOrThrow(st, "name")
                val c6 = getColumnIndexOrThrow(st, "date")
                val c7 = getColumnIndexOrThrow(st, "modify_time")
                val c8 = getColumnIndexOrThrow(st, "activity_type")
                val c9 = getColumnIndexOrThrow(st, "activity_type_enum")
                val c10 = getColumnIndexOrThrow(st, "time_elapsed")
                val c11 = getColumnIndexOrThrow(st, "downhill_time_elapsed")
                val c12 = getColumnIndexOrThrow(st, "uphill_time_elapsed")
                val c13 = getColumnIndexOrThrow(st, "rest_time_elapsed")
                val c14 = getColumnIndexOrThrow(st, "total_distance")
                val c15 = getColumnIndexOrThrow(st, "uphill_distance")
                val c16 = getColumnIndexOrThrow(st, "downhill_distance")
                val c17 = getColumnIndexOrThrow(st, "calories")
                val c18 = getColumnIndexOrThrow(st, "avg_speed")
                val c19 = getColumnIndexOrThrow(st, "max_speed")
                val c20 = getColumnIndexOrThrow(st, "pace")
                val c21 = getColumnIndexOrThrow(st, "preview_image")
                val c22 = getColumnIndexOrThrow(st, "local_photo_path")
                val c23 = getColumnIndexOrThrow(st, "lowest_elevation")
                val c24 = getColumnIndexOrThrow(st, "highest_elevation")
                // Any rows that are already mapped stay only in the local list. If a later row
                // throws, the exception leaves this branch and no partial list is returned.
                while (st.step()) {
                    result.add(
                        RoomTrip(
                            tripId = st.getText(c0),
                            currentUserId = st.getLong(c1).toInt(),
                            fromWatch = st.getLong(c2).toInt(),
                            synchronizedNew = st.getLong(c3).toInt() != 0,
                            inProgress = st.getLong(c4).toInt(),
                            name = st.getText(c5),
                            date = st.getLong(c6),
                            modifyTime = st.getLong(c7),
                            activityType = st.getLong(c8).toInt(),
                            activityTypeEnum = st.getText(c9),
                            timeElapsed = st.getLong(c10),
                            downhillTimeElapsed = st.getLong(c11),
                            uphillTimeElapsed = st.getLong(c12),
                            restTimeElapsed = st.getLong(c13),
                            totalDistance = st.getDouble(c14).toFloat(),
                            uphillDistance = st.getDouble(c15).toFloat(),
                            downhillDistance = st.getDouble(c16).toFloat(),
                            caloriesBurned = st.getDouble(c17).toFloat(),
                            averageSpeed = st.getDouble(c18).toFloat(),
                            maxSpeed = st.getDouble(c19).toFloat(),
                            pace = st.getDouble(c20).toFloat(),
                            previewImage = if (st.isNull(c21)) null else st.getBlob(c21),
                            localPhotoPath = if (st.isNull(c22)) null else st.getText(c22),
                            lowestElevation = st.getDouble(c23).toFloat(),
                            highestElevation = st.getDouble(c24).toFloat()
                        )
                    )
                }
            } finally {
                // As in the other query branches, finally releases the statement before the result
                // or an exception leaves this branch.
                st.close()
            }
            result
        }

        else -> {
            // Any mode outside 0 to 7 never returns a value. The cast requires the receiver to be
            // an Int, and the line after it always throws.
            receiver as Int
            // The message reports userId as the index, because this branch has no other value to
            // put there.
            throw IndexOutOfBoundsException("Collection doesn't contain element at index $userId.")
        }
    }
}
