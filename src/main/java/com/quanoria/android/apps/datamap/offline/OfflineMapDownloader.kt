package com.quanoria.android.apps.datamap.offline

import android.content.Context
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.module.MapSourceFactory
import maptiles.MapTileSetup
import org.osmdroid.util.BoundingBox
import tiledownload.DownloadConfig
import tiledownload.DownloadConnector
import tiledownload.DownloadTask
import java.util.HashSet

class OfflineMapDownloader(
    private val mapRepository: MapRepositoryImpl,
    private val callback: OfflineDownloadCallback,
    private val context: Context,

    ) {

    var activeConfig: DownloadConfig? = null

    fun download(boundingBox: BoundingBox): Flow<*>? {
        // Without a cached map source there is nothing to download, so an empty flow is returned
        // instead of null.
        val cacheId = mapRepository.cachedSource?.first ?: return flow {}
        val baseConfig = MapSourceFactory.fromName(cacheId)
        val x = MapTileSetup(context, baseConfig)
        println("============ OFFLINE_MAPS on download $callback")
        val config = DownloadConfig().apply {
            pendingTasks = HashSet()
            tileSource = x.tileSource
            tileWriter = x.tileWriter
            // Tiles are fetched only for zoom levels 6 through 15 inclusive.
            minZoom = 6
            maxZoom = 15
        }
          // Kept so cancel() can reach the pending tasks of the latest download.
          this.activeConfig = config
        val connector = DownloadConnector(config, context)
        val downloadTask = DownloadTask(config, connector, boundingBox).apply {
            callbacks.add(callback)
        }.also {
            it.execute()
        }
        (config.pendingTasks as HashSet<DownloadTask>).add(downloadTask)

        return callback.progressFlow
    }


    /**
     * Cancels every pending task of the latest config, empties the set, then resets the callback
     * even when no download ran.
     */
    fun cancel() {
        println("============ OFFLINE_MAPS onCancel")
        if (activeConfig != null) {
            (activeConfig?.pendingTasks as HashSet<DownloadTask>).forEach {
                it.cancel(true)
            }.also {
                (activeConfig?.pendingTasks as HashSet<DownloadTask>).clear()
            }
        }
        callback.reset()
    }
    fun reset(){
        callback.reset()
    }
}
