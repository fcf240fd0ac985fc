/*
 * Checks that the map view model for a stored trip, once its state becomes content, holds the
 * whole route, opens the chart in speed-over-distance mode and has no point selected. The rule
 * supplies the context, the settings store and the trips repository. Each test first makes Main a
 * single worker thread and afterwards hands the view models it registered to resetMainAfter. The
 * test stores a four-point trip, builds the view model with that trip's id in its saved state, and
 * blocks until the first content state arrives.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import com.quanoria.android.apps.resetMainAfter
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.TripPoint
import trip.Trip
import trip.TripWithData
import java.util.Date
import java.util.UUID
import org.junit.Rule
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The full-screen map of a stored trip, over the trips repository as ProviderFactory branch 0
 * builds it (Room in memory, the settings store, a signed-out server), the view model as
 * ComponentProvider case 1 builds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ActivityDetailsMapViewModelTest {
    /**
     * A JUnit rule, so the fixture's setup and cleanup wrap each test.
     */
    @get:Rule
    val stored = TripsFixture(mainThreadQueries = true)
    private val context = stored.context
    private val preferences = stored.preferences
    private val repository = stored.trips

    @Before
    fun setUp() {
        // limitedParallelism(1) makes Main one IO worker, so view-model work runs one task at a
        // time but off the test thread, which blocks in runBlocking while it waits.
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
    }

    @After
    fun tearDown() {
        resetMainAfter(stored.viewModels)
    }

    @Test
    fun theMapShowsTheTrackWithNoPointSelected() {
        val id = UUID.randomUUID()
        val start = System.currentTimeMillis() - 3_600_000
        // Four points a minute apart, each 0.001 degree further north at longitude 7.0; for i = 2
        // the point sits at (45.002, 7.0), two minutes after start.
        val points = (0..3).map { i ->
            TripPoint(i + 1L, id, null, Date(start + i * 60_000L), i * 60_000L, 45.0 + i * 0.001, 7.0, 3f, 2f, 100f * i, null, emptyList(), 3f, 3f, 0f)
        }
        runBlocking {
            // The trip and its points are stored before the view model exists, so the view model
            // finds them when it loads.
            repository.addTrip(
                TripWithData(
                    Trip(id, 0, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 180_000, 0, 300f, 0f, 0f, 2f, 2f, 0f, 3f, 3f, TripState.HISTORY, null, false),
                    points, emptyList(), emptyList(), emptyList<Any>(), emptyList(),
                ),
                true,
            )
        }
        // The tripId key in SavedStateHandle tells the view model which trip to load; putting it
        // in stored.viewModels lets tearDown clear it.
        val viewModel = ActivityDetailsMapViewModel(
            context, SavedStateHandle(mapOf("tripId" to id.toString())), UnitFormatter(context), repository, preferences,
            stored.accountRepository,
        ).also { stored.viewModels.put("map", it) }

        // first skips every state until content arrives; withTimeout turns a state that never
        // comes into a failure after 10 s instead of a hang.
        val shown = runBlocking { withTimeout(10_000) { viewModel.uiState.first { it is MapContentState } } as MapContentState }
        // The route's b part is compared in order with the stored coordinates, so a dropped or
        // reordered point fails here.
        assertEquals(points.map { it.latitude to it.longitude }, shown.data.route!!.b)
        // For this boat trip the chart opens in speed-over-distance mode.
        assertEquals(ChartMode.SPEED_OVER_DISTANCE, shown.data.chartData.chartMode)
        // A point is selected by a drag across the chart (MapDetailsChartTest).
        assertEquals(null, shown.data.selectedTripPoint)
    }
}
