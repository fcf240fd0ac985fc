package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evritec.osmandcompose.CameraState
import org.osmdroid.util.GeoPoint
import trip.MapLayerConfig
import ui.map.MapDataUI
import ui.map.MyLocationUI
import ui.map.PhotoMarkerUI
import ui.map.RouteDataUI
import ui.map.WaypointMarkerUI

/**
 * The home tab's map: the running trip's route ([mapLayer], as mapDataFlowRoute turns it into
 * map data) on the OSM map. While [isFollowingLocation] the camera stays on the trip's latest
 * point; a drag on the map reports [onMapMove]. The park-resort trails ([onParkTrailsChanged]),
 * the premium layers ([onGoToPremium]) and the map controls come with MapViewModel.
 */
@Composable
fun TrailMap(
    modifier: Modifier,
    permissionGranted: Boolean,
    isFollowingLocation: Boolean,
    onGoToPremium: () -> Unit,
    onMapMove: () -> Unit,
    mapLayer: MapLayerConfig?,
    showControls: Boolean,
    isBikeApp: Boolean,
    onParkTrailsChanged: (Boolean) -> Unit,
    tileSource: String? = null,
) {
    val cameraState = remember { CameraState(GeoPoint(0.0, 0.0), 3.0) }
    val data = remember(mapLayer) {
        MapDataUI().apply {
            route = mapLayer?.let { layer ->
                RouteDataUI(
                    layer.a.toGeoPoint(),
                    ArrayList(layer.b.map { it.toGeoPoint() }),
                    layer.c?.toGeoPoint(),
                    ArrayList(layer.d.map { PhotoMarkerUI(it.a.toGeoPoint(), it.b as String?, it.c as String?) }),
                    ArrayList(layer.e.map { WaypointMarkerUI((it.point as Pair<*, *>).toGeoPoint(), it.description) }),
                    layer.f && !isFollowingLocation
                )
            }
            val last = mapLayer?.b?.lastOrNull()?.toGeoPoint()
            if (permissionGranted && last != null) {
                location = last
                myLocation = MyLocationUI(last, null)
            }
        }
    }
    // The map takes its tile source when it is made: a new source makes a new map.
    key(tileSource) {
        OSMMap(
            cameraState = cameraState,
            data = data,
            tileSource = tileSource,
            tilesOverlays = emptyList(),
            onMapMove = onMapMove,
            modifier = modifier,
            boundingBox = null,
            hideBoundingBox = false,
        )
    }
    // Following keeps the camera on the newest point of the route.
    LaunchedEffect(isFollowingLocation, data.location) {
        val point = data.location
        if (isFollowingLocation && point != null) {
            cameraState.geoPoint = point
            cameraState.map?.controller?.animateTo(point)
        }
    }
}

private fun Pair<*, *>.toGeoPoint(): GeoPoint = GeoPoint(first as Double, second as Double)
