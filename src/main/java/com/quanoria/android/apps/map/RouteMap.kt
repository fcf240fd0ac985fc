package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import trip.MapLayerConfig

/**
 * A recorded route on the map (the trip details' maps), under the name their screens call: the general map ([Map])
 * with the route, zoomed onto when its layer asks for it, and [selectedTripPoint] (latitude, longitude) marked as the
 * chart's point. Given the trip's id ([downloadTripId]), the map offers to download the area it shows for offline
 * use, the offline map named [downloadName].
 */
@Composable
fun RouteMap(
    route: MapLayerConfig?,
    selectedTripPoint: Pair<*, *>?,
    modifier: Modifier = Modifier,
    downloadName: String? = null,
    downloadTripId: String? = null,
    onGoToPremium: () -> Unit = {},
) = Map(
    modifier, false, false, onGoToPremium, settings = route, showDownload = downloadTripId != null,
    downloadName = downloadName, downloadId = downloadTripId,
    focusPoint = selectedTripPoint?.let { (it.first as Number).toDouble() to (it.second as Number).toDouble() },
)
