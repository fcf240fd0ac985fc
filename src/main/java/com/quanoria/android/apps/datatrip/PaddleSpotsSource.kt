package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.networktrip.PaddleSpotsDataSource
import com.quanoria.android.apps.networktrip.TripRouteMarker
import com.quanoria.android.apps.networktrip.model.RalneNoResultApi
import result.Result2

/** One page of the paddle spot catalogue, by the page's full URL. */
@Suppress("UNCHECKED_CAST")
internal suspend fun TripRouteMarker.getSpots(url: String): Result2<RalneNoResultApi> =
    (this as PaddleSpotsDataSource).get(url) as Result2<RalneNoResultApi>
