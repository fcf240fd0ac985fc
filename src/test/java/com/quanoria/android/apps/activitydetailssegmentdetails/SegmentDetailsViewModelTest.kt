/*
 * Checks the view model for one segment of the trip that RidgeTrip stores. Opened at the point
 * where a run starts, it shows only that run's points, an elevation chart and the downhill summary
 * values. Opened at a point inside a run, it ends in an Error that carries the not-found message.
 * The viewModel helper passes the trip id and the segment's first point id through
 * SavedStateHandle, and awaitState blocks until a state that is not Loading passes a predicate.
 * Main is a single worker thread during each test.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

import D6.errorMessage
import androidx.lifecycle.SavedStateHandle
import app.format.UnitFormatter
import com.quanoria.android.apps.activitydetailssegments.RidgeTrip
import com.quanoria.android.apps.resetMainAfter
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The details of one segment of a stored trip (see [RidgeTrip]).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SegmentDetailsViewModelTest {
    @get:Rule
    val ridge = RidgeTrip()

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
    }

    @After
    fun tearDown() {
        resetMainAfter(ridge.viewModels)
    }

    /**
     * tripPointId is passed as a Long, while tripId is passed as a string; the segment is looked
     * up by the point it starts at.
     */
    private fun viewModel(id: UUID, tripPointId: Long) = SegmentDetailsViewModel(
        ridge.context, SavedStateHandle(mapOf("tripId" to id.toString(), "tripPointId" to tripPointId)), UnitFormatter(ridge.context),
        ridge.trips, ridge.preferences, ridge.accountRepository,
    ).also { ridge.viewModels.put("segment", it) }

    /**
     * Loading states are always skipped, so a predicate of { true } returns the first settled
     * state, content or error; the wait fails after 10 s.
     */
    private fun awaitState(viewModel: SegmentDetailsViewModel, accept: (SegmentDetailsState) -> Boolean) =
        runBlocking { withTimeout(10_000) { viewModel.uiState.first { it !is Loading && accept(it) } } }

    @Test
    fun theRunFromTheFirstPointShowsOnlyItsOwnPointsAndTheSelectedOne() {
        val id = ridge.store()
        val viewModel = viewModel(id, 1)

        val run = (awaitState(viewModel) { true } as SegmentDetailsContent).data
        // The run is points 1 to 11: the map route and the elevation chart hold only those.
        assertEquals(11, run.mapRouteData.b.size)
        assertEquals(11, run.chartData.data.size)
        assertEquals(ChartMode.ELEVATION_OVER_DISTANCE, run.chartData.chartMode)
        // The chart runs from 200 at point 1 down to 100 at point 11, a descent.
        assertEquals(200f, run.chartData.data.first().value)
        assertEquals(100f, run.chartData.data.last().value)
        // The run is downhill, so there is one summary value for each downhill item type.
        assertEquals(TripSummaryLayouts.summaryLayout.downhillItemTypes.size, run.data.size)

        // Setting selectedPoint makes the view model emit content again, now with the selected
        // point's coordinates; the predicate waits until they are non-null.
        viewModel.selectedPoint.value = 5
        val selected = (awaitState(viewModel) { (it as? SegmentDetailsContent)?.data?.selectedTripPoint != null } as SegmentDetailsContent).data
        // The expected longitude is four steps of 0.0006 degree east of 7.0, at latitude 45.0.
        assertEquals(Pair(45.0, 7.0 + 4 * 0.0006), selected.selectedTripPoint)
    }

    @Test
    fun aPointThatStartsNoSegmentIsNotFound() {
        val id = ridge.store()

        // Point 5 lies inside the run that starts at point 1, so no segment begins there.
        val state = awaitState(viewModel(id, 5)) { true }
        assertTrue(state is Error)
        // The description must equal errorMessage for CommonFailure.NotFound, the same text the
        // app builds for that failure.
        assertEquals(errorMessage(CommonFailure.NotFound), (state as Error).description)
    }
}
