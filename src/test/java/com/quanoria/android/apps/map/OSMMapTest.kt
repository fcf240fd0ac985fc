package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.size
import android.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import com.evritec.osmandcompose.CameraState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import theme.Primary
import ui.map.MapDataUI
import ui.map.RouteDataUI
import ui.map.WaypointMarkerUI

/** The map composable on osmdroid's MapView: a trip's route, its markers and the zoom onto it. */
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class OSMMapTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun aRouteIsDrawnOnTheMapWithItsMarkersAndTheMapZoomsOntoIt() {
        val points = arrayListOf(GeoPoint(59.90, 10.75), GeoPoint(59.91, 10.76), GeoPoint(59.92, 10.74))
        val data = MapDataUI().apply {
            route = RouteDataUI(points.first(), points, null, arrayListOf(), arrayListOf(WaypointMarkerUI(points[1], "Buoy")), true)
        }
        val camera = CameraState(GeoPoint(0.0, 0.0), 3.0)

        composeRule.setContent {
            OSMMap(camera, data, null, emptyList(), {}, Modifier.size(400.dp), null, false)
        }
        composeRule.waitForIdle()

        val map = camera.map!!
        // The route is drawn twice (white edge under the coloured line), both through every point.
        val lines = map.overlays.filterIsInstance<Polyline>()
        assertEquals(2, lines.size)
        lines.forEach { assertEquals(points, it.actualPoints) }
        // The start and the waypoint get markers; a running trip has no end marker yet.
        val markers = map.overlays.filterIsInstance<Marker>()
        assertEquals(listOf(points.first(), points[1]), markers.map { it.position })
        assertEquals("Buoy", markers[1].title)
        // Once laid out, the map shows the whole route.
        val center = map.mapCenter
        assertTrue("centre $center", center.latitude in 59.90..59.92 && center.longitude in 10.74..10.76)
    }

    @Test
    fun theRoutesColouredLineIsDrawnOverItsWhiteEdge() {
        val points = arrayListOf(GeoPoint(59.90, 10.75), GeoPoint(59.91, 10.76))
        val data = MapDataUI().apply { route = RouteDataUI(points.first(), points, null, arrayListOf(), arrayListOf(), true) }
        val camera = CameraState(GeoPoint(0.0, 0.0), 3.0)

        composeRule.setContent {
            OSMMap(camera, data, null, emptyList(), {}, Modifier.size(400.dp), null, false)
        }
        composeRule.waitForIdle()

        // osmdroid draws its overlays in order, so the last line is the one on top.
        val lines = camera.map!!.overlays.filterIsInstance<Polyline>()
        assertEquals(listOf(Color.WHITE, Primary.toArgb()), lines.map { it.outlinePaint.color })
    }
}
