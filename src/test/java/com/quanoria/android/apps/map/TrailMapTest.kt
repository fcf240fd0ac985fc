/*
 * Shows TrailMap inside the started app, with a running trip's route and following switched on. It
 * feeds GPS fixes through Robolectric's LocationManager shadow and checks that the map keeps its
 * centre on the reported position. The test first grants location permission and turns on the GPS
 * provider, then waits for the route's two polylines. Only after that does it loop: idle, advance
 * the clock, push a fix, until the map's centre is near the last fix.
 */
package com.quanoria.android.apps.map

import com.quanoria.android.apps.findMap
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trip.MapLayerConfig
import java.time.Duration

/** The home tab's map (in the started app): the running trip's route, and following the user's position. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class TrailMapTest {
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
    fun theRunningTripIsDrawnAndFollowingKeepsTheMapOnTheUsersPosition() {
        // Without the fine location permission and an enabled GPS provider the map gets no
        // location updates, so both are set before the content is shown.
        val app = compose.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val points = listOf(59.90 to 10.75, 59.91 to 10.76, 59.95 to 10.80)
        // The route ends at 59.95, 10.80, the same place the simulated fixes start from. The final
        // false is passed through as the layer's last argument.
        val layer = MapLayerConfig(points.first(), points, null, emptyList(), emptyList(), false)
        compose.runOnUiThread { compose.activity.setContent { TrailMap(Modifier.size(400.dp), true, true, {}, {}, layer, true, false, {}) } }
        fun map() = findMap(compose.activity.window.decorView)
        idleUntil("the route on the map", each = { compose.waitForIdle() }) { map()?.overlays?.filterIsInstance<Polyline>()?.size == 2 }
        // Both polylines pass through every route point in order; only latitudes are compared.
        map()!!.overlays.filterIsInstance<Polyline>().forEach { line -> assertEquals(points.map { it.first }, line.actualPoints.map { it.latitude }) }

        // the phone's position comes in, a step further each time: the map follows it (to a pixel at the world's zoom)
        var step = 0
        // Each round idles the UI, advances the main looper by 5 seconds, then delivers a new GPS
        // fix; the condition is checked after each round.
        idleUntil("the map on the position", each = {
            compose.waitForIdle()
            // after the GPS request's update interval
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // The first fix is at 59.95001, the next at 59.95002, and so on; each differs from
                // the previous one, so each counts as a new position.
                latitude = 59.95 + ++step * 1e-5
                longitude = 10.80
                // Current wall-clock and elapsed-realtime stamps make the fix recent rather than
                // stale.
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }) { map()!!.mapCenter.let { kotlin.math.abs(it.latitude - 59.95) < 0.1 && kotlin.math.abs(it.longitude - 10.80) < 0.1 } }
    }
}
