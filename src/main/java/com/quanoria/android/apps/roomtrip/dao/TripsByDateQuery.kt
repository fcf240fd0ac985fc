/*
 * Loads one user's finished trips whose date falls in an inclusive range, newest first, as
 * RoomTrip objects. The caller passes an SqlConnection as the single argument of invoke. The query
 * binds its parameters, resolves every column index by name once, and then steps through the rows.
 * Each row is mapped to a RoomTrip in constructor order, and the statement is closed whatever
 * happens.
 */
package com.quanoria.android.apps.roomtrip.dao

import app.data.room.RoomTrip
import functions.ValueCallback
import sqlite.SqlConnection

class TripsByDateQuery(
    val fromDate: Long,
    val toDate: Long,
    val userId: Int
) : (Any) -> Any {
    override fun invoke(connection: Any): Any {
        // in_progress = 0 leaves out trips still running. Both date bounds are inclusive, so a
        // fromDate greater than toDate yields an empty list.
        val statement = (connection as SqlConnection).prepare("SELECT * FROM trip WHERE in_progress = 0 AND current_user_id = ? AND date >= ? AND date <= ? ORDER BY date DESC")
        val list = ArrayList<RoomTrip>()
        try {
            // Bind indices are 1-based and follow the order of the placeholders: user, then from,
            // then to.
            statement.bindLong(1, userId.toLong())
            statement.bindLong(2, fromDate)
            statement.bindLong(3, toDate)
            // getColumnIndexOrThrow throws if a column is absent, before any row is read.
            val iD =
                androidx.room.util.getColumnIndexOrThrow(statement, "trip_id")
            val iD2 =
                androidx.room.util.getColumnIndexOrThrow(statement, "current_user_id")
            val iD3 =
                androidx.room.util.getColumnIndexOrThrow(statement, "from_watch")
            val iD4 =
                androidx.room.util.getColumnIndexOrThrow(statement, "synchronized_new")
            val iD5 =
                androidx.room.util.getColumnIndexOrThrow(statement, "in_progress")
            val iD6 =
                androidx.room.util.getColumnIndexOrThrow(statement, "name")
            val iD7 =
                androidx.room.util.getColumnIndexOrThrow(statement, "date")
            val iD8 =
                androidx.room.util.getColumnIndexOrThrow(statement, "modify_time")
            val iD9 =
                androidx.room.util.getColumnIndexOrThrow(statement, "activity_type")
            val iD10 =
                androidx.room.util.getColumnIndexOrThrow(statement, "activity_type_enum")
            val iD11 =
                androidx.room.util.getColumnIndexOrThrow(statement, "time_elapsed")
            val iD12 =
                androidx.room.util.getColumnIndexOrThrow(statement, "downhill_time_elapsed")
            val iD13 =
                androidx.room.util.getColumnIndexOrThrow(statement, "uphill_time_elapsed")
            val iD14 =
                androidx.room.util.getColumnIndexOrThrow(statement, "rest_time_elapsed")
            val iD15 =
                androidx.room.util.getColumnIndexOrThrow(statement, "total_distance")
            val iD16 =
                androidx.room.util.getColumnIndexOrThrow(statement, "uphill_distance")
            val iD17 =
                androidx.room.util.getColumnIndexOrThrow(statement, "downhill_distance")
            val iD18 =
                androidx.room.util.getColumnIndexOrThrow(statement, "calories")
            val iD19 =
                androidx.room.util.getColumnIndexOrThrow(statement, "avg_speed")
            val iD20 =
                androidx.room.util.getColumnIndexOrThrow(statement, "max_speed")
            val iD21 =
                androidx.room.util.getColumnIndexOrThrow(statement, "pace")
            val iD22 =
                androidx.room.util.getColumnIndexOrThrow(statement, "preview_image")
            val iD23 =
                androidx.room.util.getColumnIndexOrThrow(statement, "local_photo_path")
            val iD24 =
                androidx.room.util.getColumnIndexOrThrow(statement, "lowest_elevation")
            val iD25 =
                androidx.room.util.getColumnIndexOrThrow(statement, "highest_elevation")
            // step() returns false after the last row, so a query with no matches returns an empty
            // list.
            while (statement.step()) {
                // synchronized_new becomes true for any nonzero value. REAL columns are read as
                // Double and narrowed to Float. Only preview_image and local_photo_path are
                // checked for NULL.
                list.add(
                    RoomTrip(
                        statement.getText(iD),
                        statement.getLong(iD2).toInt(),
                        statement.getLong(iD3).toInt(),
                        statement.getLong(iD4).toInt() != 0,
                        statement.getLong(iD5).toInt(),
                        statement.getText(iD6),
                        statement.getLong(iD7),
                        statement.getLong(iD8),
                        statement.getLong(iD9).toInt(),
                        statement.getText(iD10),
                        statement.getLong(iD11),
                        statement.getLong(iD12),
                        statement.getLong(iD13),
                        statement.getLong(iD14),
                        statement.getDouble(iD15).toFloat(),
                        statement.getDouble(iD16).toFloat(),
                        statement.getDouble(iD17).toFloat(),
                        statement.getDouble(iD18).toFloat(),
                        statement.getDouble(iD19).toFloat(),
                        statement.getDouble(iD20).toFloat(),
                        statement.getDouble(iD21).toFloat(),
                        if (statement.isNull(iD22)) null else statement.getBlob(iD22),
                        if (statement.isNull(iD23)) null else statement.getText(iD23),
                        statement.getDouble(iD24).toFloat(),
                        statement.getDouble(iD25).toFloat()
                    )
                )
            }
        } finally {
            // Runs even when binding, index lookup or mapping throws, so the statement is released
            // on every path.
            statement.close()
        }
        return list
    }
}
