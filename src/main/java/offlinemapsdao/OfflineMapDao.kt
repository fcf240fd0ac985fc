/*
 * Data access for saved offline map areas: insert one, observe all of them as a flow, or delete
 * them all.
 */
package offlinemapsdao

import app.offlinemap2.OfflineMapEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of the offline_map_entity table of the offline maps database. */
interface OfflineMapDao {
    suspend fun insertOfflineMap(offlineMap: OfflineMapEntity)

    fun getAllOfflineMaps(): Flow<List<OfflineMapEntity>>

    suspend fun deleteAll()
}
