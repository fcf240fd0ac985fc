/*
 * Tests the ongoing trip's dashboard over RecordingFixture, which supplies the context,
 * preferences, trip store, recording engine, handler and repositories. Each test starts a trip and
 * feeds fixes before showDashboard, which is when the lazy view model is first built. It then
 * clicks through the composed route and polls the engine's active trip until the expected state
 * appears. The tests cover pause and resume against total distance, waypoints, discarding with the
 * service stop and screen close, and equipment switches writing boat logs.
 */
package com.quanoria.android.apps.sytavia

import android.app.Application
import android.os.Looper
import app.format.ErrorAlerter
import app.format.UnitFormatter
import clock.ClockSource
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.t_2
import app.navigation.HistoryData
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.uitrip.RecordingFixture
import com.quanoria.android.apps.uitrip.TripService
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.flowOf
import org.junit.Rule
import boat.AnchorChecklistItem
import boat.EngineChecklistItem
import com.quanoria.android.apps.sytavia.model.BoatEmoji
import boat.Sailboat

/**
 * The ongoing trip's dashboard as the NavHost opens it (SytaViaRoute with the SytaViaViewModel the
 * component builds), over the recording engine wired as ProviderFactory wires it (see
 * RecordingFixture): positions come from the phone's GPS (Robolectric's location manager).
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class OngoingTripTest {
    @get:Rule
    val compose = createComposeRule()

    /** The altitude stand-in gives one fixed sea-level altitude (a waypoint needs a known altitude). */
    @get:Rule
    val recording = RecordingFixture(flowOf(Altitude.averageAltitude(3f, AverageAltitudeType.GPS)))
    /**
     * Shorthands for the fixture's instances; they are the same objects the view model is built
     * from.
     */
    private val context = recording.context
    private val preferences = recording.preferences
    private val trips = recording.trips
    private val engine = recording.engine
    private val handler = recording.handler

    /** The view model with ProviderFactory case 24's arguments. */
    private val viewModel by lazy {
        // Lazy, so it is built on the first showDashboard, after each test has saved its boat,
        // started the trip and fed fixes. It is also stored in the fixture's viewModels under
        // "ongoing".
        SytaViaViewModel(
            preferences,
            engine,
            recording.locationRepository,
            recording.altitudeRepository,
            // Weather as ProviderFactory case 43 builds it; no forecast is fetched in these tests.
            WeatherRepositoryImpl(RetrofitWeatherDataSource(unused<WeatherApi>(), context), Dispatchers.IO),
            recording.servicesRepository,
            handler,
            ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15)),
            trips,
            BleAppRepository(recording.bleServices, preferences, Dispatchers.IO),
            TcpClientImpl(Dispatchers.IO),
            ErrorAlerter(),
            UnitFormatter(context),
            context,
        ).also { recording.viewModels.put("ongoing", it) }
    }
    /**
     * navigated collects every route passed to navigate. closed counts calls to SequentialAction's
     * first callback: 1 after a discard, 0 otherwise.
     */
    private val navigated = mutableListOf<Any?>()
    private var closed = 0

    /**
     * Runs the main looper's queued tasks; the discard test uses it before checking the close and
     * the stopped service.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(what: String, condition: () -> Boolean) = recording.waitFor(what, condition)
    private fun feed(latitude: Double, longitude: Double) = recording.feed(latitude, longitude)

    /** Sends fixes until the engine has taken one as its last location (paused: not as a point). */
    private fun feedWhilePaused(latitude: Double, longitude: Double) = waitFor("the paused fix") {
        // Each poll sends another fix, since an earlier one may not have reached the engine by the
        // check; the latitude is compared exactly.
        recording.fix(latitude, longitude)
        engine.getLastLocation()?.location?.latitude == latitude
    }

    /** The route as OngoingTripContent passes it: the NavHost's callbacks and the permissions handler. */
    private fun showDashboard() {
        val navigate: (Any?, Any?) -> Any? = { _, route -> navigated += route }
        compose.setContent {
            SytaViaRoute(
                RouteNavigationCallback(6, navigate),
                SequentialAction({ closed++ }, {}, 7),
                HistoryData(1, navigate),
                t_2(context, 6),
                HistoryData(2, navigate),
                HistoryData(3, navigate),
                RouteNavigationCallback(7, navigate),
                HistoryData(4, navigate),
                PermissionsHandlerImpl(),
                Modifier,
                viewModel,
            )
        }
        // Lets the first composition finish before the test clicks.
        compose.waitForIdle()
    }

    @Test
    fun pauseStopsTheDistanceResumeContinuesItAndANewWaypointLandsOnTheTrip() {
        // The trip starts before the fixes, so both are recorded as points.
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        showDashboard()

        // The running trip's button ends the recording into the paused state.
        compose.onNodeWithText(context.getString(R.string.end_trip)).performClick()
        waitFor("the pause") { engine.activeTrip!!.trip.state == TripState.PAUSED }
        val pausedDistance = engine.activeTrip!!.trip.totalDistance
        // 59.9020 is about 111 m north of the last fix; while paused, the total must move by less
        // than 0.01.
        feedWhilePaused(59.9020, 10.7500)
        assertEquals(pausedDistance, engine.activeTrip!!.trip.totalDistance, 0.01f)

        waitFor("the resume button") { compose.onAllNodesWithText(context.getString(R.string.resume)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.resume)).performClick()
        waitFor("the resume") { engine.activeTrip!!.trip.state == TripState.ACTIVE }
        // 0.001° further north is about 111 m. Even the shortest leg the engine could count clears
        // the 100 added to the paused total.
        feed(59.9030, 10.7500)
        assertTrue(engine.activeTrip!!.trip.totalDistance > pausedDistance + 100f)

        // The waypoint button is found by content description, then named, then saved.
        compose.onNodeWithContentDescription(context.getString(R.string.new_waypoint)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Green buoy")
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        waitFor("the waypoint") { engine.activeTrip!!.waypoints.any { it.description == "Green buoy" } }
        // single fails unless exactly one waypoint was stored.
        val waypoint = engine.activeTrip!!.waypoints.single()
        assertEquals(engine.activeTrip!!.trip.id, waypoint.tripId)
        // at the boat's latest point (the points are stored oldest first)
        assertEquals(59.9030, waypoint.latitude, 1e-9)
        // Pausing, resuming and adding a waypoint never close the screen.
        assertEquals(0, closed)
    }

    @Test
    fun discardEndsTheTripAndLeavesTheScreen() {
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)
        // what TripService's periodic save stores while the trip is recorded
        runBlocking { trips.modifyTrip(engine.activeTrip!!, true) }
        // The stored copy exists before the screen opens, so the discard must remove it as well.
        showDashboard()

        compose.onNodeWithText(context.getString(R.string.end_trip)).performClick()
        waitFor("the pause") { engine.activeTrip!!.trip.state == TripState.PAUSED }
        waitFor("the discard button") { compose.onAllNodesWithText(context.getString(R.string.discard)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.discard)).performClick()
        // Confirms the discard in its dialog.
        compose.onNodeWithText(context.getString(R.string.ok)).performClick()
        // Both the active trip and the stored in-progress copy must be gone. Polling only one of
        // them could pass before the other is cleared.
        waitFor("the discard and its stored copy gone") { engine.activeTrip == null && runBlocking { trips.getTripsInProgress() }.isEmpty() }
        idle()
        assertEquals(1, closed)
        // The last service Robolectric recorded as stopped must be TripService.
        assertEquals(TripService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun anEquipmentSwitchTurnsItOnAndWritesABoatLogEntryOnTheTrip() {
        runBlocking {
            // The boat is saved before the trip starts, so the anchor card comes with it.
            preferences.saveBoat(Sailboat(emptyList(), listOf(AnchorChecklistItem("anchor"))))
            handler.startTrip(false)
        }
        feed(59.9000, 10.7500)
        showDashboard()

        val anchor = context.getString(R.string.anchor)
        // the equipment cards come with the boat, which the view model reads from the store
        waitFor("the anchor card") { compose.onAllNodesWithText(anchor).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(anchor).performClick()
        waitFor("the boat log entry") { engine.activeTrip!!.boatLogs.isNotEmpty() }
        val entry = engine.activeTrip!!.boatLogs.single()
        assertEquals(engine.activeTrip!!.trip.id, entry.tripId)
        // The notes are the failure message, so a mismatch shows what was written.
        assertTrue(entry.notes, entry.notes.startsWith(anchor))
        // Polls the engine's boat until its single equipment is on, since the switch can be stored
        // after the log entry.
        waitFor("the anchor switched on") { runBlocking { engine.getBoat() }.equipments.single().isOn }
    }

    @Test
    fun switchingTheEngineOnLogsItOnWithAnUpArrow() {
        runBlocking {
            preferences.saveBoat(Sailboat(emptyList(), listOf(EngineChecklistItem("engine"))))
            handler.startTrip(false)
        }
        feed(59.9000, 10.7500)
        showDashboard()

        val engineLabel = context.getString(R.string.engine)
        waitFor("the engine card") { compose.onAllNodesWithText(engineLabel).fetchSemanticsNodes().isNotEmpty() }
        // One tap switches the engine on and writes one log entry.
        compose.onNodeWithText(engineLabel).performClick()
        waitFor("the boat log entry") { engine.activeTrip!!.boatLogs.isNotEmpty() }
        val entry = engine.activeTrip!!.boatLogs.single()
        // the log records the engine as switched, and the arrow of its state before the switch (off: up)
        assertTrue("engine logged as off", entry.engineStatus.isOn)
        // An exact match: the engine label, one space and BoatEmoji.UP's emoji, with nothing
        // after.
        assertEquals("$engineLabel ${BoatEmoji.UP.emoji}", entry.notes)
    }
}
