package com.quanoria.android.apps.activitydetailsmap

import android.app.Application
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.t_2
import app.format.UnitFormatter
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uitrip.TripsFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quanoria.android.apps.mapViewModels
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID

/**
 * The full-screen map of a stored trip (J22) as the navigation host shows it: a tap on its chart
 * marks the trip point under the finger on the map.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class MapDetailsChartTest {
    @get:Rule(order = 0)
    val compose = createComposeRule()

    @get:Rule(order = 1)
    val stored = TripsFixture()

    @Test
    fun aTapOnTheChartMarksItsTripPointOnTheMap() = with(stored) {
        val id = UUID.randomUUID()
        val start = System.currentTimeMillis() - 3_600_000
        // Speed over distance: the last point lies far to the right of the others and is the fastest.
        val points = listOf(0f, 10f, 20f, 300f).mapIndexed { i, distance ->
            TripPoint(i + 1L, id, null, Date(start + i * 60_000L), i * 60_000L, 45.0 + i * 0.001, 7.0, 3f, 2f + i, 10f, null, emptyList(), 3f, 3f, distance)
        }
        runBlocking {
            trips.addTrip(
                TripWithData(
                    Trip(id, 0, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 180_000, 0, 300f, 0f, 0f, 2f, 5f, 0f, 3f, 3f, TripState.HISTORY, null, false),
                    points, emptyList(), emptyList(), emptyList<Any>(), emptyList(),
                ),
                true,
            )
        }
        val display = UnitFormatter(context)
        val viewModel = ActivityDetailsMapViewModel(context, SavedStateHandle(mapOf("tripId" to id.toString())), display, trips, preferences, accountRepository)
        val maps = mapViewModels(context, preferences, database)
        compose.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides maps) { MapDetailsRoute({}, t_2(context, 7), viewModel = viewModel) } }
        val each = { compose.mainClock.advanceTimeBy(100) }
        idleUntil("the map and its chart", each = each) { viewModel.uiState.value is MapContentState }
        val shown = (viewModel.uiState.value as MapContentState).data
        // The chart's highest value is written at its right edge; a tap there is nearest the last point.
        val highest = display.formatSpeed(shown.speedUnit, 5f, shown.additionalSpeedUnit)
        idleUntil("the chart's labels", each = each) { compose.onAllNodesWithText(highest).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(highest).performTouchInput { click(center) }

        idleUntil("the tapped point on the map", each = each) {
            (viewModel.uiState.value as MapContentState).data.selectedTripPoint != null
        }
        assertEquals("4", viewModel.selectedTripPointId.value)
        assertEquals(45.003 to 7.0, (viewModel.uiState.value as MapContentState).data.selectedTripPoint)
    }
}
