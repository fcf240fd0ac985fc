/*
 * Checks the map a trip's details show against StubServer: the route is drawn, the tile source the
 * server names is used with the right tile size and URL layout, the tiles really download, and the
 * attribution appears behind a button. The second test renders OSMMap with no map source and
 * checks that osmdroid's default tiles are also requested from the same server. Both tests locate
 * the osmdroid MapView through the activity's view tree or the camera state once composition has
 * run.
 */
package com.quanoria.android.apps.map

import com.quanoria.android.apps.findMap
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.evritec.osmandcompose.CameraState
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.MapLayerConfig
import ui.map.MapDataUI
import java.net.HttpURLConnection
import java.net.URL

/**
 * The general map (in the started app, as a trip's details show it): the route over the tiles of the map
 * source the (stand-in) server names, fetched from that server, and the attribution behind its button; a map that
 * names no source takes osmdroid's default tiles from that server as well.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    /**
     * Shared server for the whole class: the map-source call and the tile requests both go to it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aTripsRouteIsDrawnOverTheServersTilesWithItsAttribution() {
        val route = MapLayerConfig(59.9 to 10.75, listOf(59.9 to 10.75, 59.91 to 10.76), null, emptyList(), emptyList(), true)
        // Only the route, no end and a fixed size: RouteMap is called without a trip name, id or
        // premium callback.
        compose.runOnUiThread { compose.activity.setContent { RouteMap(route, null, Modifier.size(300.dp)) } }
        // A local function so that each check looks up the map view afresh, because it exists only
        // after the map source has arrived and the map has been composed.
        fun map() = findMap(compose.activity.window.decorView)
        // A route is drawn as two polylines, so the wait ends once both are present.
        idleUntil("the route on the map", each = { compose.waitForIdle() }) { map()?.overlays?.filterIsInstance<Polyline>()?.size == 2 }

        // the server's map source: no size in its URL gives 512 px tiles; the tiles come from the server itself
        val source = map()!!.tileProvider.tileSource as OnlineTileSourceBase
        assertEquals("https://tiles.example/osm/", source.name())
        // The source's URL carries no tile size, and 512 px is what the map uses in that case.
        assertEquals(512, source.tileSizePixels)
        // The base URL comes from the BackendUrl system property; dropping a trailing slash lets
        // the joins below produce exactly one slash.
        val server = System.getProperty(BackendUrl.PROPERTY)!!.removeSuffix("/")
        // getTileIndex(3, 4, 2) is zoom 3, x 4, y 2, and the source lays this out as zoom/x/y
        // under the server's osm path, which gives osm/3/4/2.png.
        assertEquals("$server/osm/3/4/2.png", source.getTileURLString(MapTileIndex.getTileIndex(3, 4, 2)))
        // A real HTTP request, so this checks that the server answers that tile path with 200 as
        // well as that the URL is built.
        assertEquals(200, (URL("$server/osm/3/4/2.png").openConnection() as HttpURLConnection).responseCode)

        // The attribution text shows only after its button is clicked; here that button is the
        // only clickable node.
        compose.onNode(hasClickAction()).performClick()
        compose.onNodeWithText("© OpenStreetMap").assertExists()
    }

    @Test
    fun aMapWithoutAMapSourceTakesOsmdroidsTilesFromTheServerToo() {
        // A camera at zoom 9 over the same area; OSMMap publishes its MapView through camera.map.
        val camera = CameraState(GeoPoint(59.9, 10.75), 9.0)
        compose.runOnUiThread { compose.activity.setContent { OSMMap(camera, MapDataUI(), null, emptyList(), {}, Modifier.size(300.dp), null, true) } }
        compose.waitForIdle()
        val url = (camera.map!!.tileProvider.tileSource as OnlineTileSourceBase).getTileURLString(MapTileIndex.getTileIndex(3, 4, 2))
        // With no map source the default tiles lack the osm segment, giving base/3/4/2.png, and
        // they are still fetched from the configured server.
        assertEquals(System.getProperty(BackendUrl.PROPERTY)!!.removeSuffix("/") + "/3/4/2.png", url)
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }
}
