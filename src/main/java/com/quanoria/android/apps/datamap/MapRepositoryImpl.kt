/*
 * Decides which tile style URL the map uses and stores offline map regions. getMapSource tries a
 * timestamped in-memory cache first, then checks the network, then fetches. A successful fetch is
 * saved to preferences, cached with its time and pushed into sourceState. mapSourceFlow starts
 * that fetch in the background while the state is still null, and returns the state flow led by
 * any cached URL. Offline regions go through the Room DAO and are converted to OfflineMap when
 * read.
 */
package com.quanoria.android.apps.datamap

import android.content.Context

import com.quanoria.android.apps.networkmap.MapLayerMarker
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker

import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource

import app.offlinemap2.OfflineMapEntity
import app.trip.model.OfflineMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import naming.defaultMapName

import org.osmdroid.config.Configuration
import org.osmdroid.util.BoundingBox
import java.io.File

import result.ErrorResult
import result.SuccessResult

/**
 * Returned only when the network is down and nothing has been fetched yet.
 */
private const val DEFAULT_MAP_STYLE =
    "https://api.mapbox.com/styles/v1/example-user/example-style/tiles/512/%7Bz%7D/%7Bx%7D/%7By%7D?access_token=YOUR_MAPBOX_ACCESS_TOKEN"

class MapRepositoryImpl(
    private val networkSource: MapLayerMarker,
    internal val localDataSource: RoomOfflineMapsDataSource,
    private val preferences: FlowMarker,
    internal val context: Context,
) {
    // Last fetched source URL and the time it was fetched.
    internal var cachedSource: Pair<String, Long>? = null
    private val sourceState = MutableStateFlow<String?>(null)

    suspend fun getMapSource(): String? {
        val now = System.currentTimeMillis()
        println("========== MAP GET SOURCE")
        val cached = cachedSource
        // A cached source is reused while it is younger than MAP_SOURCE_CACHE_MILLIS.
        if (cached != null &&
            now - MAP_SOURCE_CACHE_MILLIS < cached.second
        ) {
            return cached.first
        }
        println("========== MAP GET SOURCE 1")
        if (!networkSource.isNetworkAvailable()) {
            println("========== MAP GET SOURCE 1 return ${cachedSource?.first ?: DEFAULT_MAP_STYLE}")
            // When offline, a cached URL is returned even if it is older than the cache window.
            return cachedSource?.first ?: DEFAULT_MAP_STYLE
        }

        println("========== MAP GET SOURCE 2")
        return try {
            when (val result = networkSource.fetchMapSource()) {
                is SuccessResult -> {
                    // A success with null data returns null and changes no cache, preference or
                    // state.
                    result.data?.let { url ->
                        preferences.saveMapSource(url)
                        cachedSource = Pair(url, now)
                        sourceState.emit(url)
                        println("===== MAP RO EMIT URL $url")
                        url
                    }
                }

                is ErrorResult -> {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each access builds a new DAO flow, and every emitted entity list is mapped to OfflineMap.
     */
    val offlineMapsFlow: Flow<List<OfflineMap>>
        get() = localDataSource
            .dao
            .getAllOfflineMaps()
            .map { maps -> maps.map { it.toOfflineMap() } }

    fun mapSourceFlow(): Flow<String?> {
        println("======== MAP RO mapSourceFlow")
        // The fetch runs in its own coroutine, so the URL reaches collectors later through
        // sourceState.
        if (sourceState.value == null) {
            CoroutineScope(Dispatchers.Main).launch {
                getMapSource()
            }
        }
        return sourceState.onStart {
            // Collectors get the cached URL, if there is one, before the state flow's current
            // value.
            cachedSource?.let { emit(it.first) }
        }
    }

    /**
     * Stores the region's four edges tied to the resort, with no trip; an empty name becomes
     * defaultMapName().
     */
    suspend fun insertOfflineMap(skiId: Long, name: String, bounds: BoundingBox) {
        localDataSource
            .dao
            .insertOfflineMap(
                OfflineMapEntity(
                    id = 0,
                    name = name.ifEmpty { defaultMapName() },
                    longitudeWest = bounds.lonWest,
                    latitudeNorth = bounds.latNorth,
                    longitudeEast = bounds.lonEast,
                    latitudeSouth = bounds.latSouth,
                    tripId = null,
                    skiResortId = skiId,
                ),
            )
    }

    /** The offline maps as the ski resort list watches them. */
    fun mapsFlow(): Flow<List<OfflineMap>> = offlineMapsFlow

    /** The osmdroid tile cache, where downloaded regions are kept. */
    fun getOfflineMapsDir(): File = Configuration.getInstance().getOsmdroidTileCache(context)
}
