/*
 * Renders a map screen whose inputs are pushed into a view model, which turns them back into
 * ready, style, download-mode and map-data flows that drive the drawing. A black placeholder is
 * shown until the view model is ready and has a style. After that, a camera is created, bound to
 * the view model and fitted to the tracks. The map is then drawn with attribution, an optional
 * touch-blocking overlay and an optional download panel on top.
 */
@file:JvmName("MapScreenKt2")

package com.quanoria.android.apps.map

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bounds.MapBounds
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.evritec.osmandcompose.rememberCameraState
import kotlinx.coroutines.launch
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import settings.MapSettings

@Composable
fun Map(
    modifier: Modifier,
    isPremium: Boolean,
    isLocationEnabled: Boolean,
    onGoToPremium: () -> Unit,
    isInteractive: Boolean = true,
    onLockedMapClick: () -> Unit = {},
    onMapClick: () -> Unit = {},
    settings: MapSettings?,
    center: Pair<Double, Double>? = null,
    showDownload: Boolean = false,
    downloadName: String? = null,
    downloadId: String? = null,
    downloadedAt: Long? = null,
    tracks: List<GeoPoint>? = null,
    markers: List<GeoPoint>? = null,
    route: MapRoute? = null,
    bounds: MapBounds? = null,
    showUserLocation: Boolean = false,
    followUser: Boolean = false,
    focusPoint: Pair<Double, Double>? = null,
    showControls: Boolean = false,
    onPointsChanged: (List<GeoPoint>) -> Unit = {},
    annotationPlacement: MapboxAnnotationPlacement = MapboxAnnotationPlacement.BOTTOM_START,
    viewModel: MapViewModel = hiltViewModel(),
) {
    val context: Context = LocalContext.current
    // Jobs launched in this scope stay tied to this composable's time in composition, not to any
    // single effect.
    val coroutineScope = rememberCoroutineScope()
    // Never set here; the map is shown once the view model reports it is ready
    val isMapLoaded by remember { mutableStateOf(false) }
    // Collection pauses while the lifecycle is below STARTED, so these values can lag behind the
    // view model when the screen is in the background.
    val isReady by viewModel.isReady.collectAsStateWithLifecycle()
    val downloadMode: MapDownloadMode by viewModel.mapDownloadMode.collectAsStateWithLifecycle()

    // Each effect runs on first composition and again whenever its key stops being equal to the
    // previous one. A new list with the same points therefore does not resend tracks or markers.
    LaunchedEffect(isPremium) { viewModel.setPremium(isPremium) }
    LaunchedEffect(center) { viewModel.setCenter(center) }
    LaunchedEffect(isLocationEnabled) { viewModel.setLocationEnabled(isLocationEnabled) }
    LaunchedEffect(settings) { viewModel.setSettings(settings) }
    LaunchedEffect(focusPoint) { viewModel.setFocusPoint(focusPoint) }
    LaunchedEffect(tracks) { viewModel.setTracks(tracks) }
    LaunchedEffect(markers) { viewModel.setMarkers(markers) }
    LaunchedEffect(route) { viewModel.setRoute(route) }

    val mapStyle by viewModel.mapSourceAndLocation.collectAsStateWithLifecycle()
    val uiState by viewModel.mapDataFlow.collectAsStateWithLifecycle()

    // followUser is not a key, so turning it on alone does not forward the current points; they
    // are only sent on the next points change.
    LaunchedEffect(uiState.points) {
        if (followUser) onPointsChanged(uiState.points)
    }

    // This reads as (!isMapLoaded && !isReady) || mapStyle == null. With isReady false it shows
    // black, and with isReady true but no style it also shows black.
    if (!isMapLoaded && !isReady || mapStyle == null) {
        Box(modifier.fillMaxSize().background(Color.Black))
    } else {
        val style = mapStyle
        // A delegated property cannot be smart cast, so the style is copied to a local before the
        // null check.
        if (style != null) {
            // The initial camera centres on the first track point when tracks exist and takes its
            // zoom from the current map data.
            val cameraState = rememberCameraState {
                tracks?.firstOrNull()?.let { geoPoint = it }
                zoom = uiState.zoom
            }
            // Keyed on Unit, so the camera is bound once per entry into composition; later
            // followUser changes do not rebind it.
            LaunchedEffect(Unit) { viewModel.bindCamera(cameraState, followUser) }
            LaunchedEffect(tracks) {
                if (!tracks.isNullOrEmpty()) {
                    // Launching in the remembered scope means a tracks change does not cancel a
                    // fit already in progress.
                    coroutineScope.launch {
                        cameraState.zoomToBoundingBox(BoundingBox.fromGeoPoints(tracks), true)
                    }
                }
            }
            Box(modifier) {
                // The osmdroid BoundingBox constructor takes north, east, south and west in that
                // order.
                val boundingBox = bounds?.let { BoundingBox(it.northLatitude, it.eastLongitude, it.southLatitude, it.westLongitude) }
                MapContent(
                    cameraState,
                    uiState,
                    style,
                    emptyList(),
                    {
                        onMapClick()
                        viewModel.onMapClicked()
                    },
                    Modifier,
                    boundingBox,
                    showUserLocation,
                    false,
                )
                AttributionButton(annotationPlacement, Modifier.padding(8.dp))
                // Swallows touches on the map while it is not interactive
                if (!isInteractive) {
                    // This box is drawn after the map and attribution, so it covers them, but the
                    // download panel is drawn later and stays clickable.
                    Box(
                        Modifier.fillMaxSize().clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onLockedMapClick() }
                    )
                }
                if (showDownload) {
                    // This box is captured at composition, while the lambda passed below reads the
                    // camera's box at call time. Either may be null.
                    val visibleBox = cameraState.map?.boundingBox
                    MapDownloadContent(
                        visibleBox,
                        onGoToPremium,
                        downloadMode,
                        Modifier.align(Alignment.TopEnd).padding(24.dp),
                        downloadName,
                        downloadId,
                        downloadedAt,
                        { cameraState.map?.boundingBox },
                    )
                }
            }
        }
        if (mapStyle == null) {
            Box(modifier.fillMaxSize().background(Color.Black))
        }
    }
}
