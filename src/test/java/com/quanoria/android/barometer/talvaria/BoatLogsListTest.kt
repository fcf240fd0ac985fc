/*
 * Stores a finished boat trip with one log entry through the trips repository that TripsFixture
 * provides. It then composes BoatLogsScreen over a real BoatLogsListViewModel for that trip. The
 * test taps the entry to check which id reaches the navigator. It then replaces the entry through
 * modifyTrip and waits for the list to show the new notes in place of the old ones.
 */
package com.quanoria.android.barometer.talvaria

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import boat.BoatServicesStatus
import boat.TalvaRia
import com.quanoria.android.apps.datatrip.TripFlowRepository
import com.quanoria.android.apps.sytavia.model.BoatEmoji
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripWithData
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The boat log list of a saved trip (boat_logs_list_route/tripId=...): BoatLogsScreen over
 * BoatLogsListViewModel, reading the trip through the trips repository as DI builds it (Room,
 * signed out).
 */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BoatLogsListTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val stored = TripsFixture()
    private val context = stored.context
    private val repository = stored.trips

    @Test
    fun aTripsLogEntryIsListedOpensByItsIdAndShowsItsEdit() {
        val tripId = UUID.randomUUID()
        // TripState.HISTORY marks this as a saved trip, not an active recording.
        val trip = Trip(
            tripId, 0, "Bay", false, Date(1_000), Date(1_000), ActivityType.BOAT, 120_000, 0, 30f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        )
        // The jib went up with the engine running, as the log screen writes it.
        val log = TalvaRia(
            UUID.randomUUID(), tripId, Date(1_500), 45.001, 13.0, "Jib ${BoatEmoji.UP.emoji}", null, 1_500, 10f,
            BoatServicesStatus(true, 1_500, ""), null,
        )
        // The log goes in the last list of TripWithData. The trip is stored before the view model
        // exists, so the view model's first read already finds it.
        runBlocking { repository.addTrip(TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), listOf(log)), true) }

        // The trip id goes into the SavedStateHandle as a String under "tripId", not as a UUID.
        val viewModel = BoatLogsListViewModel(
            unused<TripFlowRepository>(), repository, UnitFormatter(context), context,
            SavedStateHandle(mapOf("tripId" to tripId.toString())),
        )
        var opened: UUID? = null
        composeRule.setContent {
            BoatLogsScreen(onGoBack = {}, routeNavigator = { opened = it }, viewModel = viewModel)
        }
        // The stored trip is loaded off the main thread, so the test waits up to ten seconds for
        // the entry's notes to be composed.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(log.notes).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(log.notes).performClick()
        // Tapping the entry passes the entry's own id to routeNavigator, not the trip's id.
        assertEquals(log.id, opened)

        // The entry is edited (engine stopped): the list shows it in place of the old text.
        val edited = log.copy(notes = log.notes + " " + "Engine ${BoatEmoji.DOWN.emoji}", engineStatus = BoatServicesStatus(false, 1_500, ""))
        runBlocking { repository.modifyTrip(TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), listOf(edited)), true) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(edited.notes).fetchSemanticsNodes().isNotEmpty() }
        // onAllNodesWithText matches whole texts by default. The old notes are now a prefix of the
        // edited ones, yet they must match no node once the row is updated.
        assertEquals(0, composeRule.onAllNodesWithText(log.notes).fetchSemanticsNodes().size)
    }
}
