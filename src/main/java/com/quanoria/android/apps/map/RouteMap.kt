package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evritec.osmandcompose.rememberCameraState
import org.osmdroid.util.GeoPoint
import trip.MapLayerConfig
import ui.map.MapDataUI
import ui.map.PhotoMarkerUI
import ui.map.RouteDataUI
import ui.map.WaypointMarkerUI

/** A (latitude, longitude) pair of the trip layers as the map's point. */
private fun Pair<*, *>.toGeoPoint(): GeoPoint = GeoPoint((first as Number).toDouble(), (second as Number).toDouble())

/** The trip's route layer ([MapLayerConfig]) as the map draws a route. */
fun MapLayerConfig.toRouteDataUI(): RouteDataUI = RouteDataUI(
    a.toGeoPoint(),
    ArrayList(b.map { it.toGeoPoint() }),
    c?.toGeoPoint(),
    ArrayList(d.map { PhotoMarkerUI(it.a.toGeoPoint(), it.b as String?, it.c as String?) }),
    ArrayList(e.map { WaypointMarkerUI(it.point.toGeoPoint(), it.description) }),
    f,
)

/**
 * A recorded route on the map (the trip details' map): the route with its photos and waypoints,
 * zoomed onto when its layer asks for it, and [selectedTripPoint] (latitude, longitude) marked as
 * the chart's point. Given the trip's id ([downloadTripId]), the map offers to download the area
 * it shows for offline use ([MapDownloadContent]), the offline map named [downloadName].
 */
@Composable
fun RouteMap(
    route: MapLayerConfig?,
    selectedTripPoint: Pair<*, *>?,
    modifier: Modifier = Modifier,
    downloadName: String? = null,
    downloadTripId: String? = null,
    onGoToPremium: () -> Unit = {},
) {
    val cameraState = rememberCameraState()
    val data = remember(route, selectedTripPoint) {
        MapDataUI().apply {
            this.route = route?.toRouteDataUI()
            location = route?.a?.toGeoPoint()
            chartPoint = selectedTripPoint?.toGeoPoint()
        }
    }
    Box(modifier) {
        OSMMap(cameraState, data, null, emptyList(), {}, Modifier.fillMaxSize(), null, false)
        if (downloadTripId != null) {
            val mapViewModel: MapViewModel = hiltViewModel()
            val downloadMode by mapViewModel.mapDownloadMode.collectAsStateWithLifecycle()
            MapDownloadContent(
                cameraState.map?.boundingBox,
                onGoToPremium,
                downloadMode,
                Modifier.align(Alignment.TopEnd).padding(24.dp),
                downloadName,
                downloadTripId,
                null,
                { cameraState.map?.boundingBox },
            )
        }
    }
}
