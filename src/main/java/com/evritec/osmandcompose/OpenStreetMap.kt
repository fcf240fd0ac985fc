/*
 * Wraps osmdroid's MapView for Compose. OpenStreetMap creates the view once, writes its reference
 * into CameraState and OverlayManagerState, and reapplies MapProperties on updates. It also
 * provides the view through LocalMapView to its content. Polyline, Polygon, Circle and Marker all
 * go through MapOverlay, which creates each osmdroid overlay once per map, reapplies its settings
 * after every composition and removes it when it leaves. Camera changes flow one way: writing
 * geoPoint or zoom relaunches an effect that moves the map, while user drags only report through
 * onMapMove and never update the state.
 */
package com.evritec.osmandcompose

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.OverlayManager
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import org.osmdroid.views.overlay.Polyline as OsmPolyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.InfoWindow

/** When the map's zoom buttons show (osmdroid's zoom controller visibility). */
enum class ZoomButtonVisibility(val visibility: CustomZoomButtonsController.Visibility) {
    /**
     * Each entry carries the osmdroid value handed to zoomController.setVisibility.
     */
    ALWAYS(CustomZoomButtonsController.Visibility.ALWAYS),
    NEVER(CustomZoomButtonsController.Visibility.NEVER),
    SHOW_AND_FADEOUT(CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT),
}

/** How the line ends of a [Polyline] are drawn. */
enum class PolylineCap(val cap: Paint.Cap) {
    /**
     * Each cap is written straight onto the line's outline paint as its strokeCap.
     */
    BUTT(Paint.Cap.BUTT),
    ROUND(Paint.Cap.ROUND),
    SQUARE(Paint.Cap.SQUARE),
}

/** The settings the osmdroid MapView of [OpenStreetMap] is given. */
data class MapProperties(
    val mapOrientation: Float,
    val isMultiTouchControls: Boolean,
    val isFlingEnabled: Boolean,
    val minZoomLevel: Double,
    val maxZoomLevel: Double,
    val isTilesScaledToDpi: Boolean,
    val isHorizontalMapRepetitionEnabled: Boolean,
    val isVerticalMapRepetitionEnabled: Boolean,
    val isRotationGestureEnabled: Boolean,
    val tileSource: ITileSource?,
    val overlayManager: OverlayManager?,
    val tilesOverlays: List<TilesOverlay>,
    val zoomButtonVisibility: ZoomButtonVisibility,
)

/** Where the map looks (centre and zoom), and the MapView once it is on screen. */
class CameraState(geoPoint: GeoPoint, zoom: Double) {
    /**
     * Backed by Compose state, so assigning geoPoint or zoom relaunches OpenStreetMap's camera
     * effect, which moves the map.
     */
    var geoPoint: GeoPoint by mutableStateOf(geoPoint)
    var zoom: Double by mutableStateOf(zoom)

    /** The map this state drives; null until [OpenStreetMap] has made it. */
    var map: MapView? = null
        /**
         * Only this module sets it: OpenStreetMap sets it on creation and clears it on disposal.
         */
        internal set

    /** Stops a running camera animation where it is. */
    fun stopAnimation() {
        // Does nothing before the map exists. The false argument is osmdroid's jumpToTarget flag,
        // so the map is not snapped to the animation's end.
        map?.controller?.stopAnimation(false)
    }

    /** Moves the camera so [boundingBox] fills the map, animated or at once. */
    fun zoomToBoundingBox(boundingBox: BoundingBox, animated: Boolean) {
        // Before the map exists, the call is ignored and the state keeps its old values.
        val mapView = map ?: return
        // The zoom osmdroid moves to, taken from the call: an animated move has not reached it yet.
        val targetZoom = mapView.zoomToBoundingBox(boundingBox, animated, 0, mapView.maxZoomLevel, null)
        // centerWithDateLine gives the right centre even for a box crossing the 180° meridian.
        geoPoint = boundingBox.centerWithDateLine
        zoom = targetZoom
    }
}

/**
 * Remembered without keys, so the arguments count only on first composition and later values
 * passed here are ignored.
 */
@Composable
fun rememberCameraState(geoPoint: GeoPoint = GeoPoint(0.0, 0.0), zoom: Double = 3.0): CameraState =
    remember { CameraState(geoPoint, zoom) }

/** A camera state that [init] sets up when it is first made. */
@Composable
fun rememberCameraState(init: CameraState.() -> Unit): CameraState =
    remember { CameraState(GeoPoint(0.0, 0.0), 3.0).apply(init) }

/** The overlays of the map, once [OpenStreetMap] has made it. */
class OverlayManagerState {
    /**
     * Set once OpenStreetMap's factory has created the view; null before that.
     */
    var overlayManager: OverlayManager? = null
        internal set
}

/**
 * Remembered without keys, so the same holder survives every recomposition.
 */
@Composable
fun rememberOverlayManagerState(): OverlayManagerState = remember { OverlayManagerState() }

/** The MapView the overlay composables of [OpenStreetMap]'s content add themselves to. */
private val LocalMapView = staticCompositionLocalOf<MapView?> { null }

/**
 * osmdroid's MapView in Compose. The camera follows [cameraState]; [onMapMove] runs when the user
 * drags the map; [onFirstLoad] runs once the map has been laid out. [content] places the overlays
 * (Marker, Polyline, Polygon, Circle) on it.
 */
@Composable
fun OpenStreetMap(
    modifier: Modifier,
    cameraState: CameraState,
    overlayManagerState: OverlayManagerState,
    properties: MapProperties,
    onMapMove: () -> Unit,
    onMapClick: ((GeoPoint) -> Unit)?,
    onMapLongClick: ((GeoPoint) -> Unit)?,
    onFirstLoad: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Keeps the created view as state. Setting it recomposes this function, which lets the effects
    // and content below, all of which need the view, start.
    var mapView by remember { mutableStateOf<MapView?>(null) }
    Box(modifier) {
        // The factory runs once per view. The update block runs after it, and again whenever a
        // value it reads changes, reapplying every property.
        AndroidView(
            factory = { context ->
                MapView(context).also { map ->
                    map.controller.setZoom(cameraState.zoom)
                    // This is only the starting camera; later camera changes arrive through the
                    // LaunchedEffect below.
                    map.controller.setCenter(cameraState.geoPoint)
                    // osmdroid fires this listener once, after the view first receives its size.
                    map.addOnFirstLayoutListener { _, _, _, _, _ -> onFirstLoad() }
                    cameraState.map = map
                    overlayManagerState.overlayManager = map.overlayManager
                    mapView = map
                }
            },
            update = { map ->
                map.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_MOVE) onMapMove()
                    // Returning false leaves the event unconsumed, so the map still pans and
                    // zooms. onMapMove fires for every move event, so it runs many times during
                    // one drag.
                    false
                }
                map.mapOrientation = properties.mapOrientation
                map.setMultiTouchControls(properties.isMultiTouchControls)
                map.isFlingEnabled = properties.isFlingEnabled
                map.minZoomLevel = properties.minZoomLevel
                map.maxZoomLevel = properties.maxZoomLevel
                map.isTilesScaledToDpi = properties.isTilesScaledToDpi
                map.isHorizontalMapRepetitionEnabled = properties.isHorizontalMapRepetitionEnabled
                map.isVerticalMapRepetitionEnabled = properties.isVerticalMapRepetitionEnabled
                properties.tileSource?.let { if (map.tileProvider.tileSource != it) map.setTileSource(it) }
                map.zoomController.setVisibility(properties.zoomButtonVisibility.visibility)
                map.overlayManager.removeAll { it is TilesOverlay && it !== map.overlayManager.tilesOverlay }
                properties.tilesOverlays.forEach { map.overlayManager.add(0, it) }
                map.invalidate()
            },
        )
        // A local copy lets the null check smart-cast the delegated state.
        val map = mapView
        if (map != null) {
            // Keyed on the map and both camera values, so any change to geoPoint or zoom restarts
            // the effect and jumps the map there without animation.
            LaunchedEffect(map, cameraState.geoPoint, cameraState.zoom) {
                map.controller.setZoom(cameraState.zoom)
                map.controller.setCenter(cameraState.geoPoint)
            }
            // The events overlay exists only while a click handler is given; when both handlers
            // become null, leaving composition removes it.
            if (onMapClick != null || onMapLongClick != null) {
                MapOverlay({ org.osmdroid.views.overlay.MapEventsOverlay(object : org.osmdroid.events.MapEventsReceiver {
                    // onMapClick?.invoke yields Unit when a handler exists and null otherwise. The
                    // tap is therefore consumed exactly when onMapClick is set, and the long press
                    // below works the same way.
                    override fun singleTapConfirmedHelper(p: GeoPoint): Boolean = onMapClick?.invoke(p) != null
                    override fun longPressHelper(p: GeoPoint): Boolean = onMapLongClick?.invoke(p) != null
                }) }, map) {}
            }
            // The content composes with this map as LocalMapView, so every overlay composable
            // inside attaches to it.
            CompositionLocalProvider(LocalMapView provides map) { content() }
            // When the map leaves composition, the camera state drops its reference and osmdroid's
            // onDetach tears the view down.
            DisposableEffect(map) {
                onDispose {
                    cameraState.map = null
                    map.onDetach()
                }
            }
        }
    }
}

/** Keeps [overlay] on [map] while in the composition; [update] applies the current arguments. */
@Composable
private fun <T : Overlay> MapOverlay(create: () -> T, map: MapView? = LocalMapView.current, update: (T) -> Unit) {
    // Outside OpenStreetMap's content there is no map, so nothing is created or added.
    if (map == null) return
    // One overlay per map: a new map gets a fresh overlay, and the effect below removes the old
    // one.
    val overlay = remember(map) { create() }
    // Runs after every successful composition, so the overlay follows the latest arguments;
    // invalidate then redraws the map.
    SideEffect {
        update(overlay)
        map.invalidate()
    }
    // Keyed on both map and overlay, so the overlay is added once and removed when this composable
    // leaves or the map changes.
    DisposableEffect(map, overlay) {
        map.overlayManager.add(overlay)
        map.invalidate()
        onDispose {
            map.overlayManager.remove(overlay)
            map.invalidate()
        }
    }
}

/** A line through [points]; [onPolylineLoaded] may set more of its paint. */
@Composable
fun Polyline(
    points: List<GeoPoint>,
    color: Color,
    width: Float,
    cap: PolylineCap,
    onPolylineLoaded: (Paint) -> Unit = {},
) {
    // The map is read here because each osmdroid overlay constructor takes the MapView.
    val map = LocalMapView.current
    MapOverlay({ OsmPolyline(map) }, map) { line ->
        line.setPoints(points)
        line.outlinePaint.color = color.toArgb()
        line.outlinePaint.strokeWidth = width
        line.outlinePaint.strokeCap = cap.cap
        // Runs after colour, width and cap are set, so whatever it changes on the paint wins, on
        // every update.
        onPolylineLoaded(line.outlinePaint)
    }
}

/** An area bounded by [points]. */
@Composable
fun Polygon(points: List<GeoPoint>, fillColor: Color, strokeWidth: Float, strokeColor: Color) {
    val map = LocalMapView.current
    MapOverlay({ OsmPolygon(map) }, map) { polygon ->
        polygon.points = points
        polygon.fillPaint.color = fillColor.toArgb()
        polygon.outlinePaint.strokeWidth = strokeWidth
        polygon.outlinePaint.color = strokeColor.toArgb()
    }
}

/** A circle of [radius] metres around [center]. */
@Composable
fun Circle(center: GeoPoint, radius: Float, fillColor: Color, strokeWidth: Float, strokeColor: Color) {
    val map = LocalMapView.current
    // A circle is an osmdroid polygon whose points pointsAsCircle computes around center; they are
    // recomputed on every update.
    MapOverlay({ OsmPolygon(map) }, map) { circle ->
        circle.points = OsmPolygon.pointsAsCircle(center, radius.toDouble())
        circle.fillPaint.color = fillColor.toArgb()
        circle.outlinePaint.strokeWidth = strokeWidth
        circle.outlinePaint.color = strokeColor.toArgb()
    }
}

/**
 * A marker at [state]'s position and rotation. [onClick] replaces the default tap (which opens the
 * info window); [infoWindowContent] is the info window's body.
 */
@Composable
fun Marker(
    state: MarkerState,
    icon: Drawable? = null,
    title: String? = null,
    anchor: Pair<Float, Float> = Pair(0.5f, 0.5f),
    isFlat: Boolean = true,
    onClick: ((OsmMarker) -> Boolean)? = null,
    infoWindowContent: (@Composable (OsmMarker) -> Unit)? = null,
) {
    val map = LocalMapView.current
    MapOverlay({ OsmMarker(map) }, map) { marker ->
        marker.position = state.position.value
        marker.rotation = state.rotation.floatValue
        // A null icon keeps whatever icon the marker already has.
        icon?.let { marker.icon = it }
        marker.title = title
        // Anchor values are fractions of the icon, so (0.5, 0.5) centres the icon on the position.
        marker.setAnchor(anchor.first, anchor.second)
        marker.isFlat = isFlat
        // The listener is set again on every update, so it always calls the latest onClick.
        marker.setOnMarkerClickListener { clicked, mapView ->
            onClick?.invoke(clicked) ?: run {
                clicked.showInfoWindow()
                mapView.controller.animateTo(clicked.position)
                true
            }
        }
        // The window is rebuilt only when needed. With no content or no map it is closed and
        // removed. A compose window is reused, and any other window is replaced.
        val window = marker.infoWindow
        marker.infoWindow = if (infoWindowContent == null || map == null) {
            window?.close()
            null
        } else if (window is ComposeInfoWindow) {
            // Reuse swaps the ComposeView's content for the latest infoWindowContent.
            window.apply { (view as ComposeView).setContent { infoWindowContent(marker) } }
        } else ComposeInfoWindow(map) { infoWindowContent(marker) }
    }
}

/** An info window whose body is composed. */
private class ComposeInfoWindow(map: MapView, body: @Composable () -> Unit) :
    InfoWindow(ComposeView(map.context).apply { setContent(body) }, map) {
    // Both hooks do nothing, because the window's view already shows the composed body.
    override fun onOpen(item: Any?) {}
    override fun onClose() {}
}
