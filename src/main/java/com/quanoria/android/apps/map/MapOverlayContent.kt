/*
 * Emits every map overlay for one MapDataUI inside the OpenStreetMap content. It draws park resort
 * routes, then the selected route with its start, end, waypoint and photo markers, then generic
 * markers, the chart point, the user's location, a radius circle and the bounding-box shade. Each
 * item is drawn only when its field is non-null or its list non-empty, and items are emitted in
 * the order written here. The only state it writes is the shared photo state: a photo marker tap
 * sets it, and OSMMap reads it to open the photo dialog.
 */
package com.quanoria.android.apps.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.jalravia.featuremap.R
import com.evritec.osmandcompose.Circle
import com.evritec.osmandcompose.Marker
import com.evritec.osmandcompose.MarkerState
import com.evritec.osmandcompose.Polygon
import com.evritec.osmandcompose.Polyline
import com.evritec.osmandcompose.PolylineCap
import ui.map.MapDataUI
import ui.map.Marker as GenericMarker
import ui.map.PhotoMarkerUI
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import theme.Primary

// Like OSMMap, it runs with every recomposition of its caller: the map data changes in place (one MapDataUI the
// view model keeps), so it would be skipped for the same instance and miss the chart's point.
@NonSkippableComposable
@Composable
internal fun MapOverlayContent(
    data: MapDataUI,
    boundingBox: BoundingBox?,
    context: Context,
    state: MutableState<PhotoMarkerUI?>,
    hideBoundingBox: Boolean,
) {
    // Every resort route is drawn at width 14 when the data holds exactly one resort and at width
    // 10 otherwise, so with two resorts every route gets 10.
    data.parkResorts.forEach { parkResort ->
        parkResort.routes.forEach { route ->
            Polyline(
                route.points,
                route.color,
                if (data.parkResorts.size == 1) 14.0f else 10.0f,
                PolylineCap.ROUND,
            )
        }
    }
    // The selected route is drawn twice over the same points, at widths 28 and 14, in white and
    // then Primary on top.
    val route = data.route
    // Every route line and marker down to the photo markers needs a selected route; without one,
    // none of them is drawn.
    if (route != null) {
        Polyline(
            route.points,
            Color.White,
            28.0f,
            PolylineCap.ROUND,
            onPolylineLoaded = { paint -> paint.isAntiAlias = true; paint.isDither = true },
        )
        Polyline(
            route.points,
            Primary,
            14.0f,
            PolylineCap.ROUND,
            onPolylineLoaded = { paint -> paint.isAntiAlias = true; paint.isDither = true },
        )
        // The start marker is drawn whenever there is a route, while the end marker below appears
        // only when endPoint is non-null.
        Marker(
            state = MarkerState(route.startPoint, 0.0f),
            icon = context.getDrawable(R.drawable.map_marker_start),
            infoWindowContent = {},
        )
        val endPoint = route.endPoint
        if (endPoint != null) {
            Marker(
                state = MarkerState(endPoint, 0.0f),
                icon = context.getDrawable(R.drawable.map_marker_end),
                infoWindowContent = {},
            )
        }
        // Waypoint markers are anchored at the horizontal middle and bottom edge of the icon, and
        // their info window shows WaypointLabel for the waypoint.
        route.waypoints.forEach { waypoint ->
            Marker(
                state = MarkerState(waypoint.point, 0.0f),
                icon = context.getDrawable(R.drawable.map_marker_waypoint),
                title = waypoint.description,
                anchor = Pair(0.5f, 1.0f),
                infoWindowContent = { WaypointLabel(waypoint) },
            )
        }
        // A tap on a photo marker sets the shared state that drives the photo dialog.
        route.photos.forEach { photo ->
            Marker(
                state = MarkerState(photo.point, 0.0f),
                icon = context.getDrawable(R.drawable.map_marker_photo),
                onClick = { state.value = photo; true },
            )
        }
    }
    // Only entries that are GenericMarker instances get a marker, placed at their latitude and
    // longitude with no icon passed.
    data.genericMarkers.filterIsInstance<GenericMarker>().forEach { marker ->
        Marker(
            state = MarkerState(GeoPoint(marker.latitude, marker.longitude), 0.0f),
            infoWindowContent = {},
        )
    }
    // The chart point marker is the only marker given isFlat = false, and it appears whenever the
    // data holds a chart point.
    val chartPoint = data.chartPoint
    if (chartPoint != null) {
        Marker(
            state = MarkerState(chartPoint, 0.0f),
            icon = context.getDrawable(R.drawable.map_marker_chart),
            isFlat = false,
            infoWindowContent = {},
        )
    }
    val myLocation = data.myLocation
    if (myLocation != null) {
        // The location marker is left out when exactly one generic marker is present; with zero,
        // two or more it is drawn.
        if (data.genericMarkers.size != 1) {
            val bearing = myLocation.bearing
            // Rotation is the bearing turned by 180 degrees: a bearing of 90 gives 270, and 270
            // gives 450, which is brought back to 90; with no bearing the icon is not rotated.
            val rotation = if (bearing != null) {
                val rotated = bearing.toFloat() + 180.0f
                // Keep the rotation within 0..360 degrees
                if (rotated > 360.0f) rotated - 360.0f else rotated
            } else {
                0.0f
            }
            Marker(
                state = MarkerState(myLocation.location, rotation),
                icon = context.getDrawable(R.drawable.my_location),
                infoWindowContent = {},
            )
        }
    }
    val radius = data.radius
    // The circle takes its center, radius, fill and border color from the data's radius and is
    // drawn only when that radius is set.
    if (radius != null) {
        Circle(
            radius.center,
            radius.radius,
            radius.fillColor,
            0.0f,
            radius.borderColor,
        )
    }
    // The box is shaded as a polygon with corners north-east, south-east, south-west and
    // north-west, filled with Primary at 30% alpha and a transparent outline; nothing is drawn
    // when there is no box or hideBoundingBox is true.
    if (boundingBox != null) {
        if (!hideBoundingBox) {
            Polygon(
                listOf(
                    GeoPoint(boundingBox.latNorth, boundingBox.lonEast),
                    GeoPoint(boundingBox.latSouth, boundingBox.lonEast),
                    GeoPoint(boundingBox.latSouth, boundingBox.lonWest),
                    GeoPoint(boundingBox.latNorth, boundingBox.lonWest),
                ),
                Primary.copy(alpha = 0.3f),
                0.0f,
                Color.Transparent,
            )
        }
    }
}
