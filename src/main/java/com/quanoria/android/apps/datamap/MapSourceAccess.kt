/*
 * Both network helpers cast the marker to RetrofitMapDataSource, so any other implementation
 * throws ClassCastException. fetchMapSource passes errors through unchanged and turns a null or
 * empty list into success with a null URL; given priorities 2 and 1, it picks the entry with 1.
 */
package com.quanoria.android.apps.datamap

import app.offlinemap2.OfflineMapEntity
import app.trip.model.OfflineMap
import com.quanoria.android.apps.networkmap.MapLayerMarker
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import result.ErrorResult
import result.Result2
import result.SuccessResult

/** How long a fetched map source is reused before it is asked for again. */
internal val MAP_SOURCE_CACHE_MILLIS: Long = MapConstants.ONE_HOUR_MILLIS

/** The network state as the map source client reports it. */
internal fun MapLayerMarker.isNetworkAvailable(): Boolean = (this as RetrofitMapDataSource).isNetworkAvailable()

/** The tile URL of the map source of first priority (the lowest number) the server lists. */
internal suspend fun MapLayerMarker.fetchMapSource(): Result2<String?> =
    when (val result = (this as RetrofitMapDataSource).getMapSource()) {
        is SuccessResult -> SuccessResult(result.data?.minByOrNull { it.priority }?.url)
        is ErrorResult -> result
    }

/**
 * The arguments are positional, so the order west, north, east, south must match the OfflineMap
 * constructor.
 */
internal fun OfflineMapEntity.toOfflineMap(): OfflineMap =
    OfflineMap(id, name, longitudeWest, latitudeNorth, longitudeEast, latitudeSouth, tripId, skiResortId)
