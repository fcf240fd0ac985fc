/*
 * Hosts the OpenStreetMap view and keeps its properties in step with the chosen tile source and
 * overlays. It moves the camera when the bounding box, data or radius change, and it frames the
 * first view once the map reports that it has loaded. MapOverlayContent supplies the overlays and
 * shares photoMarkerState with the photo dialog shown below the map. isMapLoaded starts false and
 * only the load action sets it, so the location and radius effects do nothing before then.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppDialog
import com.evritec.osmandcompose.CameraState
import com.evritec.osmandcompose.MapProperties
import com.evritec.osmandcompose.OpenStreetMap
import com.evritec.osmandcompose.ZoomButtonVisibility
import com.evritec.osmandcompose.rememberOverlayManagerState
import ui.map.MapDataUI
import ui.map.PhotoMarkerUI
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.overlay.TilesOverlay
import photo.PhotoDialogContent
import tiles.tileSourceOf

// The map data changes in place (one MapDataUI the view model keeps), so the map runs with every recomposition of its
// caller instead of being skipped for the same instance: its effects are keyed on the data.
@NonSkippableComposable
@Composable
fun OSMMap(
    cameraState: CameraState,
    data: MapDataUI,
    tileSource: String?,
    tilesOverlays: List<Any>,
    onMapMove: () -> Unit,
    modifier: Modifier,
    boundingBox: BoundingBox?,
    hideBoundingBox: Boolean,
    darkTheme: Boolean = isSystemInDarkTheme(),
    onMapClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val isMapLoaded = remember { mutableStateOf(false) }
    // Keyed on tileSource, so a new source string builds a fresh state from tileSourceOf, while
    // the same string keeps the existing state.
    val tileSourceState = remember(tileSource) { mutableStateOf(tileSourceOf(tileSource)) }
    val overlayManagerState = rememberOverlayManagerState()
    // Built once and kept across recompositions; afterwards only tileSource and tilesOverlays
    // change, through the SideEffect below.
    val properties = remember {
        mutableStateOf(
            MapProperties(
                0.0f,
                true,
                true,
                3.0,
                29.0,
                true,
                true,
                true,
                false,
                null,
                null,
                ArrayList(),
                ZoomButtonVisibility.ALWAYS,
            )
        )
    }
    val photoMarkerState = remember { mutableStateOf<PhotoMarkerUI?>(null) }
    // Runs after each successful composition and copies in the current tile source and overlays;
    // entries that are not TilesOverlay are dropped.
    SideEffect {
        properties.value = properties.value.copy(
            tileSource = tileSourceState.value,
            tilesOverlays = tilesOverlays.filterIsInstance<TilesOverlay>(),
        )
    }
    // Not gated by isMapLoaded: whenever the key changes to a non-null box, the camera recentres
    // on the box centre, computed with the date line taken into account.
    LaunchedEffect(boundingBox) {
        if (boundingBox != null) {
            cameraState.geoPoint = boundingBox.centerWithDateLine
        }
    }
    // Restarts when the data key changes, and recentres only once the map has loaded and a
    // location exists.
    LaunchedEffect(data) {
        val myLocation = data.myLocation
        if (isMapLoaded.value && myLocation != null) {
            cameraState.geoPoint = myLocation.location
        }
    }
    LaunchedEffect(data.radius) {
        val radius = data.radius
        if (isMapLoaded.value && radius != null) {
            cameraState.geoPoint = radius.center
        }
    }
    // The click callback is adapted to the GeoPoint-taking signature by ignoring the point; a null
    // onMapClick stays null.
    OpenStreetMap(
        modifier,
        cameraState,
        overlayManagerState,
        properties.value,
        onMapMove,
        onMapClick?.let { click -> { _: org.osmdroid.util.GeoPoint -> click() } },
        null,
        {
            // The load action sets isMapLoaded, which gates the recentring effects above. An
            // explicit box comes first, then the route to zoom onto, then the location.
            isMapLoaded.value = true
            val route = data.route
            val location = data.location
            if (boundingBox != null) {
                cameraState.zoomToBoundingBox(boundingBox, false)
            } else if (route != null && route.zoomOnRoute) {
                cameraState.zoomToBoundingBox(route.getBoundingBox(), false)
            } else if (location != null) {
                // Example: with no box, and a route whose zoomOnRoute is false, a set location
                // gives zoom 18 centred on it; with none of the three the camera is left
                // unchanged.
                cameraState.zoom = 18.0
                cameraState.geoPoint = location
            }
        },
    ) {
        MapOverlayContent(
            data = data,
            boundingBox = boundingBox,
            context = context,
            state = photoMarkerState,
            hideBoundingBox = hideBoundingBox,
        )
    }
    val photo = photoMarkerState.value
    // The dialog stays open while photoMarkerState holds a photo, and PhotoDialogContent receives
    // that same state.
    if (photo != null) {
        AppDialog {
            PhotoDialogContent(photo, context, photoMarkerState)
        }
    }
}
