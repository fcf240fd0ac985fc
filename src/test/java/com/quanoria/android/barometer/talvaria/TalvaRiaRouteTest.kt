/*
 * Composes TalvaRiaRoute over a real TalvaRiaViewModel built from RecordingFixture's engine, trips
 * repository, preferences, account repository and location repository. The SavedStateHandle that
 * viewModel passes decides the case. An ongoing trip with no log id opens a new entry, prefilled
 * from the active trip and saved into it. A stored log id with its trip id shows that entry with
 * no save button. Each test writes its trip first, to the engine or to the repository, and only
 * then builds the view model.
 */
package com.quanoria.android.barometer.talvaria

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.format.ErrorAlerter
import app.format.UnitFormatter
import app.setup.SetupSource
import boat.BoatServicesStatus
import boat.TalvaRia
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.sytavia.model.BoatEmoji
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.telvilor.coreui.R
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.uitrip.RecordingFixture

/**
 * The boat log entry screen (boat_log_route): TalvaRiaRoute over TalvaRiaViewModel with the
 * recording engine, the trips repository (Room) and the settings store as the DI builds them.
 */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TalvaRiaRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val recording = RecordingFixture()
    private val context = recording.context
    private val engine = recording.engine
    private val trips = recording.trips

    /**
     * Only the id and the state vary between the tests: ACTIVE is used for the recording engine
     * and HISTORY for a stored trip.
     */
    private fun trip(id: UUID, state: TripState) = Trip(
        id, 0, "Bay", false, Date(1_000), Date(1_000), ActivityType.BOAT, 120_000, 0, 1_852f,
        0f, 0f, 1f, 2f, 0f, 1f, 3f, state, null, false,
    )

    /**
     * Every argument becomes a SavedStateHandle entry under its own key. The tests pass "-"
     * wherever an id does not apply.
     */
    private fun viewModel(logId: String, isOngoing: Boolean, tripId: String, equipmentType: String, isOn: Boolean) =
        TalvaRiaViewModel(
            engine, trips, recording.preferences, recording.accountRepository, recording.locationRepository, unused<WeatherMarker>(), unused<SetupSource>(),
            ErrorAlerter(), UnitFormatter(context), context,
            SavedStateHandle(
                mapOf(
                    "logId" to logId, "logIsOngoingId" to isOngoing, "tripId" to tripId,
                    "equipmentType" to equipmentType, "isOn" to isOn,
                )
            ),
        )

    @Test
    fun anEngineLogOfTheOngoingTripIsPrefilledAndSavedToTheTrip() {
        val tripId = UUID.randomUUID()
        val point = TripPoint(
            1, tripId, null, Date(2_000), 60_000, 45.5, 13.5, 0f, 2f, 100f,
            photos = emptyList(), horizontalAccuracy = null, verticalAccuracy = null, totalDistance = 100f,
        )
        runBlocking {
            // points stored oldest first: the log takes the boat's latest position
            val points = listOf(point, point.copy(id = 2, latitude = 45.6))
            // sendTripToFlow makes this the engine's active trip. Its two points differ only in id
            // and latitude, so the saved latitude, 45.6, shows which point the log took.
            engine.sendTripToFlow(TripWithData(trip(tripId, TripState.ACTIVE), points, emptyList(), emptyList(), emptyList<Any>(), emptyList()))
        }

        // The ongoing trip's "engine on" button opens a new log for it.
        val viewModel = viewModel("-", true, "-", "engine", true)
        var wentBack = false
        composeRule.setContent { TalvaRiaRoute(onGoBack = { wentBack = true }, viewModel = viewModel) }
        // The expected text joins the engine string resource and the up emoji with a space. Its
        // appearance shows the new entry was prefilled.
        val notes = "${context.getString(R.string.engine)} ${BoatEmoji.UP.emoji}"
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(notes).fetchSemanticsNodes().isNotEmpty() }

        // The empty fuel notes field, once focused, says what to write.
        composeRule.onNode(hasSetTextAction() and hasText("Fuel Notes")).requestFocus()
        composeRule.onNodeWithText(context.getString(R.string.write_your_fuel_notes)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.save)).performClick()
        // Saving writes to the engine's active trip, and the test waits until that trip holds an
        // entry.
        composeRule.waitUntil(10_000) { engine.getActiveTrip()!!.boatLogs.isNotEmpty() }
        // Saving also calls onGoBack.
        assertTrue(wentBack)
        val log = engine.getActiveTrip()!!.boatLogs.single()
        assertEquals(notes, log.notes)
        // The handle's tripId was "-", so the trip id can only have come from the active trip.
        assertEquals(tripId, log.tripId)
        assertEquals(45.6, log.latitude, 0.0)
        // The "isOn" entry of the handle, true here, becomes the saved engine status.
        assertTrue(log.engineStatus.isOn)
    }

    @Test
    fun aSavedTripsLogIsShownReadOnly() {
        val tripId = UUID.randomUUID()
        val log = TalvaRia(
            UUID.randomUUID(), tripId, Date(1_500), 45.001, 13.0, "Jib ${BoatEmoji.UP.emoji}", null, 1_500, 10f,
            BoatServicesStatus(true, 1_500, "Half tank"), null,
        )
        runBlocking {
            // The trip and its log are stored in HISTORY state before the view model is built.
            trips.addTrip(TripWithData(trip(tripId, TripState.HISTORY), emptyList(), emptyList(), emptyList(), emptyList<Any>(), listOf(log)), true)
        }

        // Opens the existing entry: its id and trip id as strings, not ongoing, with "-" and false
        // for the equipment fields.
        val viewModel = viewModel(log.id.toString(), false, tripId.toString(), "-", false)
        composeRule.setContent { TalvaRiaRoute(onGoBack = {}, viewModel = viewModel) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(log.notes).fetchSemanticsNodes().isNotEmpty() }
        // "Half tank" is the text inside the log's BoatServicesStatus, so the engine status
        // details are shown as well.
        composeRule.onNodeWithText("Half tank").assertExists()
        // The longitude label appearing shows that the entry's position fields are displayed.
        composeRule.onNodeWithText(context.getString(R.string.longitude)).assertExists()
        // A stored entry is not edited here: no save button.
        assertEquals(0, composeRule.onAllNodesWithText(context.getString(R.string.save)).fetchSemanticsNodes().size)
    }
}
