/*
 * Shows GpsDetailsBottomSheet over a MutableStateFlow of TripLabelFactory labels. It checks that a
 * value is absent at first, then appears once the flow gets a new label set. Tapping outside the
 * sheet must call onDismiss exactly once, after the clock has run long enough for the sheet to
 * slide out.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.sytavia.ui.TripLabelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The GPS details sheet of the ongoing trip lists the labels of TripLabelFactory with the
 * values of the latest fix (a dash where none is known yet), follows the flow, and a tap outside
 * the sheet closes it.
 */
// A plain Application until TrackerApp is in the build; a phone-sized screen leaves room above the
// sheet for the tap outside it.
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class GpsDetailsBottomSheetTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun showsTheLatestFixAndATapOutsideDismisses() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val details = MutableStateFlow(TripLabelFactory.createLabels(context))
        // Counts onDismiss calls; the test ends requiring exactly one.
        var dismissed = 0
        composeRule.setContent {
            GpsDetailsBottomSheet(true, details, { dismissed++ })
        }
        // The latitude label shows even before any fix.
        composeRule.onNodeWithText(context.getString(com.telvilor.coreui.R.string.latitude)).assertIsDisplayed()
        // No fix yet: every value is a dash.
        composeRule.onNodeWithText("46.5").assertDoesNotExist()

        // A new label set in which latitude and speed keep their labels (first) and get values
        // (second). Assigning it to the flow is what the sheet picks up.
        details.value = TripLabelFactory.createLabels(context).apply {
            latitude = latitude.first to "46.5"
            speed = speed.first to "12 kn"
        }
        // Lets the recomposition from the new flow value run before the asserts.
        composeRule.waitForIdle()
        composeRule.onNodeWithText("46.5").assertIsDisplayed()
        composeRule.onNodeWithText("12 kn").assertIsDisplayed()

        // Clicks at (5, 5) px, the top-left corner, which on the 891 dp-high screen lies above the
        // sheet.
        composeRule.onRoot().performTouchInput { click(Offset(5f, 5f)) }
        // onDismiss comes after the sheet has slid out.
        composeRule.mainClock.advanceTimeBy(2_000)
        composeRule.waitForIdle()
        // One tap outside gives exactly one dismissal.
        assertEquals(1, dismissed)
    }
}
