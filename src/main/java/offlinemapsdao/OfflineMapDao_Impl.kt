/*
 * Room-backed access to saved offline map areas. Inserts go through an insert adapter; deletes and
 * reads run raw SQL on a connection from the database. Writes run as suspending calls inside a
 * write transaction. The read is a Flow that watches the offline_map_entity table, so each change
 * re-runs the query and emits the whole list again.
 */
package offlinemapsdao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.offlinemap2.OfflineMapEntity
import com.quanoria.android.apps.roomtrip.dao.TableInsertAdapter
import kotlinx.coroutines.flow.Flow
import sqlite.SqlStatement

public class OfflineMapDao_Impl(private val __db: RoomDatabase) : OfflineMapDao {
  /** Kind 8 is the offline_map_entity insert, which replaces a row with the same id. */
  private val __insertAdapterOfOfflineMapEntity: TableInsertAdapter = TableInsertAdapter(8)

  /**
   * The false and true arguments run the insert on a writable connection inside a transaction.
   */
  public override suspend fun insertOfflineMap(offlineMap: OfflineMapEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOfflineMapEntity.insert(_connection, offlineMap)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM offline_map_entity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so a failing step still releases it.
      try {
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllOfflineMaps(): Flow<List<OfflineMapEntity>> {
    val _sql: String = "SELECT * FROM offline_map_entity"
    // Not run in a transaction. Naming the table lets Room re-run this query and emit whenever
    // that table changes.
    return createFlow(__db, false, arrayOf("offline_map_entity")) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Each column is looked up by name once per query, not once per row. A missing column
        // throws instead of reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLongitudeWest: Int = getColumnIndexOrThrow(_stmt, "longitude_west")
        val _columnIndexOfLatitudeNorth: Int = getColumnIndexOrThrow(_stmt, "latitude_north")
        val _columnIndexOfLongitudeEast: Int = getColumnIndexOrThrow(_stmt, "longitude_east")
        val _columnIndexOfLatitudeSouth: Int = getColumnIndexOrThrow(_stmt, "latitude_south")
        val _columnIndexOfTripId: Int = getColumnIndexOrThrow(_stmt, "trip_id")
        val _columnIndexOfSkiResortId: Int = getColumnIndexOrThrow(_stmt, "ski_resort_id")
        val _result: MutableList<OfflineMapEntity> = mutableListOf()
        // Each step advances one row, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          // Only trip_id and ski_resort_id are checked for NULL; every other column is read as a
          // non-null value.
          _result.add(
            OfflineMapEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getText(_columnIndexOfName),
              _stmt.getDouble(_columnIndexOfLongitudeWest),
              _stmt.getDouble(_columnIndexOfLatitudeNorth),
              _stmt.getDouble(_columnIndexOfLongitudeEast),
              _stmt.getDouble(_columnIndexOfLatitudeSouth),
              if (_stmt.isNull(_columnIndexOfTripId)) null else _stmt.getText(_columnIndexOfTripId),
              if (_stmt.isNull(_columnIndexOfSkiResortId)) null else _stmt.getLong(_columnIndexOfSkiResortId),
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
