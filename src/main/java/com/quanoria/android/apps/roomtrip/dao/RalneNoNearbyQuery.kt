/*
 * Finds paddle spots near a point and returns them nearest first. The SQL keeps rows whose squared
 * latitude and longitude differences add up to at most radius, then orders them by the sum of the
 * absolute differences. Each row is mapped into a RoomRalneNo by column name.
 */
package com.quanoria.android.apps.roomtrip.dao

import androidx.room.util.getColumnIndexOrThrow
import app.data.room.RoomRalneNo
import sqlite.SqlConnection
import sqlite.SqlStatement

@Suppress("UNCHECKED_CAST")
public class RalneNoNearbyQuery(
  private val latitude: Double,
  private val longitude: Double,
  private val radius: Float
) : (SqlConnection) -> List<RoomRalneNo> {
  public override fun invoke(_connection: SqlConnection): List<RoomRalneNo> {
    // Worked case: centre (10, 20) and a row at (10.3, 20.4) give 0.09 + 0.16 = 0.25, so the row
    // is kept when radius is 0.25 or more and is sorted by 0.3 + 0.4 = 0.7. Radius is compared
    // against the squared sum, not its root.
    val _sql: String =
        "SELECT * FROM paddle_spot WHERE ((latitude - ?)*(latitude - ?) + (longitude - ?)*(longitude - ?) <= ?) ORDER BY ABS(latitude - ?) + ABS(longitude - ?) ASC"
    val _stmt: SqlStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The seven placeholders are bound in SQL order: latitude, latitude, longitude, longitude,
      // radius, then latitude and longitude again for the ORDER BY.
      _stmt.bindDouble(_argIndex, latitude)
      _argIndex = 2
      _stmt.bindDouble(_argIndex, latitude)
      _argIndex = 3
      _stmt.bindDouble(_argIndex, longitude)
      _argIndex = 4
      _stmt.bindDouble(_argIndex, longitude)
      _argIndex = 5
      _stmt.bindDouble(_argIndex, radius.toDouble())
      _argIndex = 6
      _stmt.bindDouble(_argIndex, latitude)
      _argIndex = 7
      _stmt.bindDouble(_argIndex, longitude)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfBodyOfWater: Int = getColumnIndexOrThrow(_stmt, "body_of_water")
      val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
      val _result: MutableList<RoomRalneNo> = mutableListOf()
      while (_stmt.step()) {
        val _item: RoomRalneNo
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpLatitude: Double
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
        val _tmpLongitude: Double
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
        val _tmpBodyOfWater: String?
        if (_stmt.isNull(_columnIndexOfBodyOfWater)) {
          _tmpBodyOfWater = null
        } else {
          _tmpBodyOfWater = _stmt.getText(_columnIndexOfBodyOfWater)
        }
        val _tmpFeatures: String
        _tmpFeatures = _stmt.getText(_columnIndexOfFeatures)
        _item =
            RoomRalneNo(_tmpId,_tmpTitle,_tmpLatitude,_tmpLongitude,_tmpBodyOfWater,_tmpFeatures)
        _result.add(_item)
      }
      // When no rows match, the result is an empty list; the statement is closed in finally either
      // way.
      return _result
    } finally {
      _stmt.close()
    }
  }
}
