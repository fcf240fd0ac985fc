/*
 * Supplies what the general map uses on top of osmdroid. MapContent hands its inputs to OSMMap,
 * and a set of MapViewModel extensions feed the route layer, markers, tracks, focus point, circle
 * and camera following into the view model. Most setters skip a null argument and leave the view
 * model unchanged, while setSettings and setFocusPoint pass null on. Following the user is a flag
 * plus a view model call: bindCamera sets it and onMapClicked clears it. LocalMapMove carries the
 * drag handler down and defaults to a no-op.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.key
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.launch
import mapping.toGeoPoint
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import theme.AccentColor
import trip.MapLayerConfig
import ui.map.MapDataUI
import ui.map.Marker
import ui.map.ParkResortRouteDataUI

// What the general map ([Map]) calls and the first commit holds nowhere, written on osmdroid as OSMMap draws.

/** The general map's route is a circle around a point (its restart lambda, MapScreenLambda, takes a MapRadius there). */
typealias MapRoute = MapRadius

/** What a drag on the map does; the map tab's map ([TrailMap]) sets it, other maps ignore drags. */
internal val LocalMapMove = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * The general map's drawing, filling the map's box: [data] over the tiles of the map source [tileSource] (a new source makes a new map),
 * [onMapClick] on a tap, the camera on [boundingBox] when one is given. The user's own position comes with [data]
 * while [showUserLocation] lets the view model fill it ([setLocationEnabled]). Like OSMMap it runs with every
 * recomposition of the map, whose data changes in place.
 */
@NonSkippableComposable
@Composable
fun MapContent(
    cameraState: CameraState,
    data: MapDataUI,
    tileSource: Any,
    tilesOverlays: List<Any>,
    onMapClick: () -> Unit,
    modifier: Modifier,
    boundingBox: BoundingBox?,
    @Suppress("UNUSED_PARAMETER") showUserLocation: Boolean,
    hideBoundingBox: Boolean,
) {
    // Read from the composition, so only a screen that provides LocalMapMove gets drag calls;
    // elsewhere the empty default runs.
    val onMapMove = LocalMapMove.current
    // The key discards OSMMap's remembered state and composes it again when tileSource changes,
    // instead of reusing the old map.
    key(tileSource) {
        // A tileSource that is not a String reaches OSMMap as null, and the modifier is always
        // extended with fillMaxSize.
        OSMMap(cameraState, data, tileSource as? String, tilesOverlays, onMapMove, modifier.fillMaxSize(), boundingBox, hideBoundingBox, onMapClick = onMapClick)
    }
}

/** The points of the route the map shows. */
internal val MapDataUI.points: List<GeoPoint> get() = route?.points ?: emptyList()

/** The zoom the camera starts at: close on a known position, the whole world without one. */
internal val MapDataUI.zoom: Double get() = if (location != null) 18.0 else 3.0

/** Zooms onto [center] (latitude, longitude) when there is one. */
internal suspend fun MapViewModel.setCenter(center: Pair<Double, Double>?) {
    // A null center leaves the camera where it is.
    center?.let { setZoomOnLocation(it) }
}

/** While [enabled], the map shows the user's position and follows its updates. */
internal suspend fun MapViewModel.setLocationEnabled(enabled: Boolean) {
    if (enabled) {
        setShowMyLocation()
        collectLocationUpdates()
    }
}

/** The trip's route layer the map draws. */
internal suspend fun MapViewModel.setSettings(settings: MapLayerConfig?) = updateRoute(settings)

/** The point marked on the map (the chart's point), or none. */
internal suspend fun MapViewModel.setFocusPoint(point: Pair<Double, Double>?) = setSelectedPoint(point?.toGeoPoint())

/** Tracks are drawn as one line in the accent colour, in place of the parks' trails. */
internal suspend fun MapViewModel.setTracks(tracks: List<GeoPoint>?) {
    // The points are copied into an ArrayList for ParkResortRouteDataUI with an empty name, and
    // the single line replaces whatever trails were set before.
    tracks?.let { setParkResortTrails(listOf(ParkResortRouteDataUI(ArrayList(it), AccentColor, ""))) }
}

/** Plain markers at [markers]. */
internal suspend fun MapViewModel.setMarkers(markers: List<GeoPoint>?) {
    // Only latitude and longitude are carried over from each GeoPoint into its Marker.
    markers?.let { setGenericMarkers(it.map { point -> Marker(point.latitude, point.longitude, 0L) }) }
}

/** The circle the map shows around a point. */
internal suspend fun MapViewModel.setRoute(route: MapRoute?) {
    route?.let { setMapRadius(it) }
}

/** The map's camera starts to follow the user's position when [followUser] is set. */
internal suspend fun MapViewModel.bindCamera(@Suppress("UNUSED_PARAMETER") cameraState: CameraState, followUser: Boolean) {
    // The flag is stored either way; only true also starts following.
    followLocation = followUser
    if (followUser) setFollowMyLocation()
}

/** A tap on the map ends following the user's position. */
internal fun MapViewModel.onMapClicked() {
    followLocation = false
    // The click handler cannot suspend, so the reset is launched in viewModelScope and is
    // cancelled along with the view model.
    viewModelScope.launch { resetFollowMyLocation() }
}
