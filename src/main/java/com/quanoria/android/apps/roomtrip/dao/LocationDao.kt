/*
 * Implements the photo DAO over Room's connection API. Writes go through insert and delete
 * adapters, while the trip-wide delete and the read run prepared SQL with the trip id bound. Every
 * call runs inside performSuspending, so it suspends instead of blocking: writes get a writable
 * transaction, and the read gets a read-only connection without one. Statements are always closed
 * in finally, whether stepping succeeds or throws.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.data.room.RoomPhoto
import sqlite.SqlStatement

/** The generated implementation of [PhotoDao]. */
public class LocationDao(@JvmField val __db: RoomDatabase) : PhotoDao {
  private val __insertAdapterOfRoomPhoto: TableInsertAdapter = TableInsertAdapter(3)

  private val __deleteAdapterOfRoomPhoto: EntityDeleteAdapter = EntityDeleteAdapter(1)

  /**
   * Single and list inserts share one adapter. Inside the transaction, a failure partway through a
   * list rolls back the whole batch.
   */
  public override suspend fun insert(photo: RoomPhoto): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRoomPhoto.insert(_connection, photo)
  }

  public override suspend fun insertAll(photos: List<RoomPhoto>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRoomPhoto.insert(_connection, photos)
  }

  public override suspend fun deleteAll(photos: List<RoomPhoto>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRoomPhoto.handleMultiple(_connection, photos)
  }

  /**
   * This deletes by trip rather than by row key. A trip with no photos deletes nothing and still
   * completes normally.
   */
  public override suspend fun deleteByTripId(tripId: String) {
    val _sql: String = "DELETE FROM photo WHERE trip_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // SQL parameters are 1-based, so index 1 fills the single placeholder.
        _stmt.bindText(1, tripId)
        // For a DELETE, a single step runs the whole statement, and its boolean result is not
        // needed.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query returns a plain list once; it is not observed, so later writes are not seen until
   * the method is called again.
   */
  public override suspend fun getPhotosForTrip(tripId: String): List<RoomPhoto> {
    val _sql: String = "SELECT * FROM photo WHERE trip_id == ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, tripId)
        // Column indexes are looked up by name once, before the loop. If the table lacks any
        // listed column, the call throws before any row is read.
        val _columnIndexOfPhotoId: Int = getColumnIndexOrThrow(_stmt, "photo_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
        val _columnIndexOfTripPointId: Int = getColumnIndexOrThrow(_stmt, "trip_point_id")
        val _columnIndexOfPhotoByteArray: Int = getColumnIndexOrThrow(_stmt, "photo_byte")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfLocalPhotoPath: Int = getColumnIndexOrThrow(_stmt, "local_photo_path")
        val _result: MutableList<RoomPhoto> = mutableListOf()
        // step returns true for each row and false after the last one, so a trip without photos
        // gives an empty list, never null.
        while (_stmt.step()) {
          // Columns are read in constructor order. The nullable columns check isNull first, while
          // photo_id and id are read directly, and id is narrowed from Long with toInt.
          _result.add(
            RoomPhoto(
              _stmt.getText(_columnIndexOfPhotoId),
              _stmt.getLong(_columnIndexOfId).toInt(),
              if (_stmt.isNull(_columnIndexOfTripId)) null else _stmt.getText(_columnIndexOfTripId),
              if (_stmt.isNull(_columnIndexOfTripPointId)) null else _stmt.getLong(_columnIndexOfTripPointId).toInt(),
              if (_stmt.isNull(_columnIndexOfPhotoByteArray)) null else _stmt.getBlob(_columnIndexOfPhotoByteArray),
              if (_stmt.isNull(_columnIndexOfPhotoUrl)) null else _stmt.getText(_columnIndexOfPhotoUrl),
              if (_stmt.isNull(_columnIndexOfLocalPhotoPath)) null else _stmt.getText(_columnIndexOfLocalPhotoPath),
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
