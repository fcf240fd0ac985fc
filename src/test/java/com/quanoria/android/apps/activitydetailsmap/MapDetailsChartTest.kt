/*
 * Starts the real app activity under Robolectric and stores a boat trip through the repository
 * taken from the app's generated component. It then sets the map details route as the activity's
 * content, with a view model built from that component's objects. A replacement FirebaseManager
 * instance records logged actions into events and remote config values into settings. One test
 * drags across the chart and reads the selected point from the state, the selected id and the
 * map's marker. The other taps a chart type and checks the state, the logged event, the recorded
 * setting and the kept pick.
 */
package com.quanoria.android.apps.activitydetailsmap

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.t_2
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.di.TrackerAppBase
import app.format.UnitFormatter
import app.prefs.store.PreferencesSnapshot
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.drawn
import com.quanoria.android.apps.findMap
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import firebase.FirebaseManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID

/**
 * The full-screen map of a stored trip in the started app, as the navigation host shows it:
 * its chart marks the trip point under the finger on the map, and a chart type pick is logged,
 * passes the interstitial (the ads stand-in) and stays picked.
 */
@Config(application = HostTrackerApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MapDetailsChartTest {
    /**
     * The stub server runs once for the whole class: it starts before the first test and stops
     * after the last.
     */
    companion object {
        // the trip's map draws once the (stand-in) server has named the map source
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each logged action with its parameters, in arrival order. JUnit makes a new instance per
     * test, so each test starts with empty events and settings.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * Holds the keys and values passed to setRemoteConfigValue; a later value for the same key
     * replaces the earlier one.
     */
    private val settings = mutableMapOf<String, Any?>()

    /** A boat trip whose last point lies far to the right of the others on the distance axis. */
    private fun showStoredTrip(): ActivityDetailsMapViewModel {
        // The repository, store and account repository come from the running app's singleton
        // component, so the screen reads the same data the app does.
        val component = (context as TrackerAppBase).generatedComponent() as SingletonComponentImpl
        val trips = component.provider0.get() as TripsRepositoryImplementation
        val id = UUID.randomUUID()
        val start = System.currentTimeMillis() - 3_600_000
        // Distances of 0, 10, 20 and 300 put the fourth point far to the right on a distance axis.
        // Latitude rises 0.001 per point, reaching 45.003 for id 4, and speed runs from 2 to 5.
        val points = listOf(0f, 10f, 20f, 300f).mapIndexed { i, distance ->
            TripPoint(i + 1L, id, null, Date(start + i * 60_000L), i * 60_000L, 45.0 + i * 0.001, 7.0, 3f, 2f + i, 10f, null, emptyList(), 3f, 3f, distance)
        }
        val trip = Trip(id, 0, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 180_000, 0, 300f, 0f, 0f, 2f, 5f, 0f, 3f, 3f, TripState.HISTORY, null, false)
        runBlocking { trips.addTrip(TripWithData(trip, points, emptyList(), emptyList(), emptyList<Any>(), emptyList()), true) }
        val viewModel = ActivityDetailsMapViewModel(
            context, SavedStateHandle(mapOf("tripId" to id.toString())), UnitFormatter(context), trips,
            component.flowMarkerProvider.get() as TrackerDataStore, component.provider46.get() as AccountRepositoryImpl,
        )
        // what the app logs from here on
        FirebaseManager.instance = object : PreferencesSnapshot() {
            override fun logAction(actionName: String, params: Map<String, String>) { events += actionName to params }
            override fun setRemoteConfigValue(value: Any?, key: String) { settings[key] = value }
        }
        // The content is set on the UI thread, replacing what the activity showed with the map
        // details route over this view model.
        compose.runOnUiThread { compose.activity.setContent { MapDetailsRoute({}, t_2(context, 7), viewModel = viewModel) } }
        // The screen counts as ready once the state holds content and the "Speed / time" chart
        // type button has appeared.
        waitFor("the map and its chart") { viewModel.uiState.value is MapContentState && shown("Speed / time") }
        return viewModel
    }

    private fun waitFor(what: String, condition: () -> Boolean) =
        idleUntil(what, each = { compose.mainClock.advanceTimeBy(100) }, condition = condition)

    /**
     * True when at least one node shows the text. Unlike fetching through onNodeWithText, it does
     * not fail when there are none or several.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aDragAcrossTheChartMarksThePointUnderTheFingerOnTheMap() {
        val viewModel = showStoredTrip()
        // the chart stands 180 dp high above the chart type buttons
        val buttons = compose.onNodeWithText("Speed / distance").fetchSemanticsNode().boundsInRoot
        // A point 102 dp above the buttons' top lands inside the 180 dp chart, a little above its
        // middle.
        val y = buttons.top - with(compose.density) { 102.dp.toPx() }
        compose.drawn()
        // The swipe runs from 30 % of the width to 2 px short of the right edge, over 400 ms.
        compose.onRoot().performTouchInput { swipe(Offset(width * 0.3f, y), Offset(width - 2f, y), 400) }

        // the points passed on the way are marked in turn; the drag ends on the last
        waitFor("the last point on the map") { (viewModel.uiState.value as MapContentState).data.selectedTripPoint == (45.003 to 7.0) }
        // The point ids run from 1 to 4, so id 4 is the last point, the one at distance 300.
        assertEquals("4", viewModel.selectedTripPointId.value)
        // the map's chart marker (the one marker not drawn flat) stands at that point
        compose.waitForIdle()
        // singleOrNull gives null unless exactly one non-flat marker exists, and a null then fails
        // the position check.
        val marker = findMap(compose.activity.window.decorView)!!.overlays.filterIsInstance<Marker>().singleOrNull { !it.isFlat }
        assertEquals(GeoPoint(45.003, 7.0), marker?.position)
    }

    @Test
    fun aChartTypePickIsLoggedPassesTheInterstitialAndIsKept() {
        val viewModel = showStoredTrip()
        compose.onNodeWithText("Speed / time").performClick()

        waitFor("the speed over time chart") {
            (viewModel.uiState.value as MapContentState).data.chartData.chartMode == ChartMode.SPEED_OVER_TIME
        }
        // Only ActionChartType events are compared, so other actions the screen logs don't matter;
        // exactly one of them must carry the picked mode.
        assertEquals(listOf("ActionChartType" to mapOf("ChartType" to "SPEED_OVER_TIME")), events.filter { it.first == "ActionChartType" })
        // The picked mode's name reaches setRemoteConfigValue under the key
        // SettingsCoordinatesFormat.
        assertEquals("SPEED_OVER_TIME", settings["SettingsCoordinatesFormat"])
        // selectedChartMode still holds the pick after the state has switched.
        assertEquals(ChartMode.SPEED_OVER_TIME, viewModel.selectedChartMode.value)
    }
}
