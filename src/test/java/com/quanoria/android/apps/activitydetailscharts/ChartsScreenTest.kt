/*
 * Checks the trip charts in Compose under Robolectric's native graphics. One test renders the
 * whole charts screen over a stored trip and drags across the speed chart. The other renders a
 * lone TrackerChart built by ChartFactory and reads the lap it reports. Both locate the chart from
 * measured layout positions, call drawn before the gesture, and poll with waitFor until the result
 * shows.
 */
package com.quanoria.android.apps.activitydetailscharts

import android.app.Application
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import chart.ChartFactory
import com.quanoria.android.apps.drawn
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uichart.TrackerChart
import com.quanoria.android.apps.uitrip.TripsFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.util.Date
import java.util.UUID

/** The trip charts page and its chart: the value under the finger and the lap a drag marks. */
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ChartsScreenTest {
    /**
     * Order 0 makes the compose rule the outer one, so the trips fixture is set up inside it and
     * torn down before it.
     */
    @get:Rule(order = 0)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule(order = 1)
    val stored = TripsFixture()

    /** A boat trip of three points 25 m apart, speeding up. */
    private val trip = UUID.randomUUID().let { id ->
        TripWithData(
            Trip(id, 0, "Lake", false, Date(100_000), Date(100_000), ActivityType.BOAT, 20_000, 0, 50f, 0f, 0f, 2f, 4f, 0f, 10f, 30f, TripState.HISTORY, null, false),
            (1L..3L).map { n -> TripPoint(n, id, null, Date(90_000 + 10_000 * n), 10_000 * n, 45.0, 13.0, 10f, 1f + n, 25f, null, emptyList(), 3f, null, 25f * (n - 1)) },
            emptyList(), emptyList(), emptyList<Any>(), emptyList(),
        )
    }

    /**
     * Each poll step moves the compose main clock on by 100 ms, so clock-driven work can advance
     * between checks of the condition.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        idleUntil(what, each = { compose.mainClock.advanceTimeBy(100) }, condition = condition)

    @Test
    fun aDragOnAChartShowsTheValueUnderTheFingerInTheUsersUnit() = with(stored) {
        runBlocking { trips.addTrip(trip, true) }
        val display = UnitFormatter(context)
        val viewModel = ChartsViewModel(context, SavedStateHandle(mapOf("tripId" to trip.trip.id.toString())), display, trips, preferences, accountRepository)
        compose.setContent { ChartsScreen({}, viewModel = viewModel) }
        waitFor("the charts") { compose.onAllNodesWithText("Speed / distance").fetchSemanticsNodes().isNotEmpty() }

        // the chart is 240 dp high under its card's title
        val title = compose.onNodeWithText("Speed / distance").fetchSemanticsNode().boundsInRoot
        // A point 128 dp below the title's bottom falls inside the 240 dp chart, just under its
        // middle.
        val y = title.bottom + with(compose.density) { 128.dp.toPx() }
        compose.drawn()
        // The swipe runs over 400 ms from 30 % of the width to 2 px short of the right edge,
        // toward the far end of the plot where the last point lies.
        compose.onRoot().performTouchInput { swipe(Offset(width * 0.3f, y), Offset(width - 2f, y), 400) }

        val shown = (viewModel.uiState.value as ChartsContentState).data
        // 4f is the third point's speed (1f + n with n = 3). It is formatted with the units the
        // loaded state carries, so the expected text matches whichever units the store holds.
        val fastest = display.formatSpeed(shown.speedUnit, 4f, shown.boatSpeedUnit)
        waitFor("the value of the last point") { compose.onAllNodesWithText(fastest).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aDragMarksTheLapFromThePointUnderItsStartToThePointUnderItsEnd() {
        // The chart is built straight from the trip, as speed over distance on activity time, so
        // no view model or repository takes part in this test.
        val chart = ChartFactory.createChart(trip, ChartMode.SPEED_OVER_DISTANCE, ChartTimeMode.ACTIVITY_TIME)
        // TrackerChart takes the elevation, distance and speed units in that order; they are read
        // once from the fixture's store.
        val units = runBlocking { Triple(stored.preferences.elevationUnit(), stored.preferences.distanceUnit(), stored.preferences.speedUnit()) }
        // Set by onChangesLap, and null until the chart reports a lap.
        var lap: Pair<Long?, Long?>? = null
        compose.setContent {
            TrackerChart(
                chart, UnitFormatter(stored.context), units.first, units.second, units.third, null, null,
                Modifier.fillMaxWidth().height(200.dp), onChangesLap = { lap = it },
            )
        }
        // the plot starts an eighth of the width in, after the value labels: its first point lies there
        compose.drawn()
        // Both ends sit 100 dp down, the vertical middle of the 200 dp chart. The start at 14 % of
        // the width is just past the eighth where the first point lies, and the end at 95 % is
        // near the last point.
        compose.onRoot().performTouchInput { swipe(Offset(width * 0.14f, 100.dp.toPx()), Offset(width * 0.95f, 100.dp.toPx()), 400) }

        waitFor("the lap") { lap != null }
        // The lap is reported as the ids of its first and last points, here 1 and 3.
        assertEquals(1L to 3L, lap)
    }
}
