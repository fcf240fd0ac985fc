/*
 * Downloads map tiles for a bounding box into osmdroid's cache, using the map source id the
 * repository has cached, and reports progress through the callback's flow. download builds a tile
 * source and writer, then a CacheManager for zoom levels 6 to 15, attaches the callback to a task
 * covering the box and executes it. The manager is kept in activeConfig so that cancel can stop
 * its jobs, while cancel and reset both clear the callback's state.
 */
package com.quanoria.android.apps.datamap.offline

import android.content.Context
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.module.MapSourceFactory
import maptiles.MapTileSetup
import org.osmdroid.util.BoundingBox
import org.osmdroid.tileprovider.cachemanager.CacheManager

class OfflineMapDownloader(
    private val mapRepository: MapRepositoryImpl,
    private val callback: OfflineDownloadCallback,
    private val context: Context,

    ) {

    var activeConfig: CacheManager? = null

    fun download(boundingBox: BoundingBox): Flow<*>? {
        // With no cached source this returns an empty flow and starts nothing, so activeConfig
        // keeps whatever manager an earlier call left.
        val cacheId = mapRepository.cachedSource?.first ?: return flow<Any?> {}
        val baseConfig = MapSourceFactory.createTileSource(cacheId)
        val x = MapTileSetup(context, baseConfig)
        println("============ OFFLINE_MAPS on download $callback")
        val config = CacheManager(x.tileSource, x.tileWriter, 6, 15)
          this.activeConfig = config
        val connector = config.getDownloadingAction(context)
        // The task's zoom bounds repeat the manager's 6 and 15 above, so a change to one range
        // must be made in both places.
        val downloadTask = CacheManager.CacheManagerTask(config, connector, boundingBox, 6, 15).apply {
            addCallback(callback)
        }
        // execute adds the task to the manager's pending tasks and starts it.
        config.execute(downloadTask)

        return callback.progressFlow
    }


    fun cancel() {
        println("============ OFFLINE_MAPS onCancel")
        if (activeConfig != null) {
            // Cancels each pending task and empties the set.
            activeConfig?.cancelAllJobs()
        }
        callback.reset()
    }
    fun reset(){
        callback.reset()
    }
}
