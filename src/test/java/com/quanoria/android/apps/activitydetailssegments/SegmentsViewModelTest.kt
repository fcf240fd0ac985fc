/*
 * Checks that the segment list of the ridge trip holds one run and then one lift, in trip order,
 * and that each row has one summary value for each item type of its direction. RidgeTrip stores
 * the trip and builds the view model. The test registers the view model for teardown, waits up to
 * 10 s on a single-threaded Main for the first SegmentsContent, and then inspects the rows.
 */
package com.quanoria.android.apps.activitydetailssegments

import com.quanoria.android.apps.resetMainAfter
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The segment list of a stored trip (see [RidgeTrip]).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SegmentsViewModelTest {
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

    @Test
    fun aTripDownAndBackUpSplitsIntoOneRunAndOneLiftInTripOrder() {
        val id = ridge.store()
        val viewModel = ridge.segmentsViewModel(id).also { ridge.viewModels.put("segments", it) }

        val rows = runBlocking { withTimeout(10_000) { viewModel.uiState.first { it is SegmentsContent } } as SegmentsContent }.data
        // The run starts at the first point (1) and the lift at the bottom (point 11); rows follow them in trip order.
        assertEquals(listOf(1L, 11L), rows.map { it.timestamp })
        // Titles are numbered per kind, so the first run and the first lift are both numbered 1.
        assertEquals(listOf("SKI 1", "LIFT 1"), rows.map { it.title })
        assertEquals(setOf("LIFT 1", "SKI 1"), rows.map { it.title }.toSet())
        // Uphill rows are matched against the uphill item types and the others against the
        // downhill ones; every row must carry the trip's id.
        rows.forEach { row ->
            val types = if (row.isUphill) TripSummaryLayouts.summaryLayout.uphillItemTypes else TripSummaryLayouts.summaryLayout.downhillItemTypes
            assertEquals(types.size, row.values.size)
            assertEquals(id, row.id)
        }
    }
}
