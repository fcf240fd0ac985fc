/*
 * Drives a full trip through the started app. The test grants permissions, starts the trip with
 * the TripHandler, builds TripService from the intent it started, and launches MainActivity from
 * the foreground notification's intent. It then feeds two GPS fixes through the shadow
 * LocationManager, adds a waypoint and a quick ride, and goes through End trip, Save, a name and
 * "Save activity". To know when the save's background writes are done, it reads the trips
 * repository's private coroutine scope by reflection and waits until the coroutines started by the
 * click have finished. It then checks the stored name, the waypoint, the quick ride and the pace,
 * and finds the same pace in the Journeys tab's trip details.
 */
package com.quanoria.android.apps.savetrip

import com.quanoria.android.apps.tracker.app.introSeen
import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.uitrip.TripService
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the app's start (HostTrackerApp, MainActivity, the app's own ad setup): a trip of two GPS
 * fixes, End trip, Save, then "Save activity": the trip is stored, its waypoint and quick ride once each,
 * and the save screen closes past the interstitial (whose load fails here); from the Journeys tab, the
 * trip's details show the pace that the fixes give.
 */
@Config(application = HostTrackerApp::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SaveTripFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * True when any node's text equals the given text.
     */
    private fun shown(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSavedTripLeavesTheSaveScreen() {
        // The permissions are granted before the trip starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val component = introSeen()
        // introSeen() provides the component, and provider38 gives the app's TripHandler.
        val handler = component.provider38.get() as TripHandler
        runBlocking { handler.startTrip(false) }
        // Robolectric records started services but does not run them, so the recorded intent is
        // built into the service, then created and given one start command.
        val service = Robolectric.buildService(TripService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        // savedIntent is the intent inside the notification's PendingIntent; launching with it
        // opens the activity as tapping the notification would.
        val launch = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent

        ActivityScenario.launch<MainActivity>(launch).use {
            // The !! fails the test at once if startTrip left no active trip.
            val trip = handler.tripFlowRepository.activeTrip!!
            val locations = shadowOf(app.getSystemService(LocationManager::class.java))
            // The trip's clock has run before the last fix, which sets the pace.
            idleUntil("the trip's first second") { trip.trip.timeElapsed >= 1000 }
            // The two latitudes are 0.001° apart, about 111 m, which gives the distance for the
            // pace.
            for (latitude in listOf(59.9000, 59.9010)) {
                val before = trip.tripPoints.size
                // Each check sends the fix again with fresh times until a new trip point appears.
                idleUntil("the fix at $latitude", stepMillis = 5_000) {
                    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        this.latitude = latitude
                        longitude = 10.75
                        speed = 3f
                        time = System.currentTimeMillis()
                        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    })
                    trip.tripPoints.size > before
                }
            }
            // A waypoint and a quick ride, as the dashboard's buttons add them.
            runBlocking {
                handler.addMarker("Buoy")
                (handler.tripFlowRepository as TripFlowRepositoryImpl).run { startQuickRide(false); stopQuickRide() }
            }
            // The id is taken from the active trip now and used to look the trip up after saving.
            val id = trip.trip.id.toString()
            compose.onNodeWithText(app.getString(R.string.end_trip)).performClick()
            idleUntil("the paused trip") { shown(app.getString(R.string.save)) }
            compose.onNodeWithText(app.getString(R.string.save)).performClick()
            val saveActivity = app.getString(R.string.save_activity)
            idleUntil("the save screen") { shown(saveActivity) }
            // onNode requires exactly one text field on the save screen.
            compose.onNode(hasSetTextAction()).performTextInput("Evening sail")
            val trips = component.provider0.get() as TripsRepositoryImplementation
            // The store's own work (the save action's syncTrip runs there), to wait until it is done.
            val work = (TripsRepositoryImplementation::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(trips) as CoroutineScope).coroutineContext.job
            // A snapshot taken before the click, so that only coroutines the save starts are
            // waited on.
            val before = work.children.toSet()
            compose.onNodeWithText(saveActivity).performClick()
            // Back on the map tab: the bottom tabs show again, the save screen is gone.
            val tab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
            // Each check moves the compose clock forward 100 ms, so animations and delays can
            // finish.
            idleUntil("the save screen to close", each = { compose.mainClock.advanceTimeBy(100) }) {
                compose.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() && !shown(saveActivity)
            }

            // Finished coroutines drop out of children, so this waits until every coroutine the
            // save started has completed.
            idleUntil("the save's writes") { work.children.none { it !in before } }
            // The cast fails the test if the lookup returned anything other than a success.
            val saved = runBlocking { trips.getTripWithDetails(id) } as result.SuccessResponse<trip.TripWithData>
            assertEquals("Evening sail", saved.data.trip.name)
            // One save stores each waypoint and quick ride once.
            assertEquals(listOf("Buoy"), saved.data.waypoints.map { it.description })
            assertEquals(1, saved.data.quickRides.size)
            // The pace: the time at the last fix over its distance, in seconds a km.
            val last = saved.data.tripPoints.last()
            // For example, 60_000 ms over 111 m gives 60 / 0.111 ≈ 540 s a km.
            val pace = (last.totalTime / 1000f) / (last.totalDistance / 1000f)
            assertEquals(pace, saved.data.trip.pace, 0.01f)
            // The Journeys node must have both the text and the Tab role, so a matching label
            // elsewhere on the screen is not picked.
            compose.onNode(androidx.compose.ui.test.hasText(app.getString(R.string.journeys)) and tab).performClick()
            idleUntil("the trip's card") { shown("Evening sail") }
            compose.onNodeWithText("Evening sail").performClick()
            // As the details show it: whole seconds a km, as minutes and seconds.
            val shownPace = "%02d:%02d %s".format(pace.toInt() / 60, pace.toInt() % 60, app.getString(R.string.unit_pace_km))
            // The compose clock advances while the details load, until the pace text appears.
            idleUntil("the details' pace", each = { compose.mainClock.advanceTimeBy(100) }) { shown(shownPace) }
        }
    }
}
