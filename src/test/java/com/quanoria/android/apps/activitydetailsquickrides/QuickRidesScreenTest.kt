/*
 * Stores a trip with two quick rides and no points, builds the quick rides view model over the
 * fixture's repository, and renders QuickRidesScreen with it. Once the first ride's distance text
 * appears, that text and both rides' lap times must be on screen. The lap times are taken from the
 * same formatter the view model is given.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.QuickRide
import trip.Trip
import trip.TripWithData
import java.util.Date
import java.util.UUID
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The quick rides screen of a stored trip lists its rides, over the trips repository as ProviderFactory
 * branch 0 builds it (Room in memory, the settings store, a signed-out server).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class QuickRidesScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val context = stored.context
    private val preferences = stored.preferences
    private val repository = stored.trips

    @Test
    fun aStoredTripsQuickRidesAreShownWithTheirFormattedValues() {
        val id = UUID.randomUUID()
        val day = Date()
        // Ride 1 has 1500f over 61_000 ms and ride 2 has 400f over 30_000 ms. The 1900f given to
        // the trip is the sum of their distances.
        val rides = listOf(QuickRide(1, id, 61_000, 1500f, 5f, 3f, false), QuickRide(2, id, 30_000, 400f, 4f, 2f, false))
        runBlocking {
            repository.addTrip(
                TripWithData(
                    Trip(id, 0, "Bay", false, day, day, ActivityType.BOAT, 120_000, 0, 1900f, 0f, 0f, 1f, 5f, 0f, 1f, 3f, TripState.HISTORY, null, false),
                    emptyList(), rides, emptyList(), emptyList<Any>(), emptyList(),
                ),
                true,
            )
        }
        val display = UnitFormatter(context)
        val viewModel = QuickRidesViewModel(
            context, SavedStateHandle(mapOf("tripId" to id.toString())), display, repository, preferences,
            stored.accountRepository,
        )

        composeRule.setContent { QuickRidesScreen(onBack = {}, viewModel = viewModel) }

        // One card per ride, each with its distance and lap time as the formatter gives them.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("1.50").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("1.50").assertIsDisplayed()
        // The lap times are formatted by the same UnitFormatter, so the check holds whatever
        // format it uses.
        composeRule.onNodeWithText(display.formatLapTime(61_000)).assertIsDisplayed()
        composeRule.onNodeWithText(display.formatLapTime(30_000)).assertIsDisplayed()
    }
}
