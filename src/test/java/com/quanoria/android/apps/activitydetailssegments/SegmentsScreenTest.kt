/*
 * Renders segmentsScreen over a segment-list view model on RidgeTrip's stored trip, waits until
 * the lift row shows, and taps it. The navigation adapter's callback records every route it
 * receives. The test then checks the exact route string, built from the trip id and the lift's
 * starting point id.
 */
package com.quanoria.android.apps.activitydetailssegments

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The segments screen of a stored trip (see [RidgeTrip]) opens the details of the segment
 * tapped, over the route adapter the navigation host gives it.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SegmentsScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val ridge = RidgeTrip()

    @Test
    fun tappingASegmentOpensItsDetails() {
        val id = ridge.store()
        val viewModel = ridge.segmentsViewModel(id)
        val opened = mutableListOf<Any?>()
        // The adapter the navigation host gives the screen (kind 2) with its navigate call recorded.
        val openSegment = SettingsCallbackAdapter(2) { _, route -> opened.add(route) }

        // onBack does nothing here; only the adapter's callback is observed.
        composeRule.setContent { segmentsScreen(onBack = {}, user = openSegment, viewModel = viewModel) }
        // Rows load asynchronously, so the tap waits for them, for at most 10 s.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("LIFT 1", substring = true).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("LIFT 1", substring = true).performClick()

        // The lift starts at the bottom, point 11.
        assertEquals(listOf("activity_details_segment_details_route/$id/11"), opened)
    }
}
