/*
 * Inserts one offline map entity by running the adapter's insert on a connection that Room's
 * performSuspending hands out as writable and inside a transaction.
 */
package app.offlinemap3

import androidx.room.RoomDatabase
import app.offlinemap2.OfflineMapEntity
import com.quanoria.android.apps.roomtrip.dao.DaoInsertAdapter

class OfflineMapRepository(val db: RoomDatabase) {
    val dao = DaoInsertAdapter(8)

    suspend fun insertOfflineMap(offlineMap: OfflineMapEntity) {
        androidx.room.util.performSuspending(db, false, true) { _connection ->
            dao.insert(_connection, offlineMap)
        }
    }
}
