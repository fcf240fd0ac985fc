/*
 * Composes a confirm dialog whose visibility lives in remembered state that both callbacks clear,
 * plus a button that shows it again once it is hidden. The test clicks OK, reopens the dialog and
 * clicks Cancel. After each click it checks that the title is gone and that exactly one counter
 * moved.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The design system's confirm dialog: shows its title and text, and calls back on each button. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun confirmAndCancelCallBackAndTheCallerHidesTheDialog() {
        var confirmed = 0
        var dismissed = 0
        composeRule.setContent {
            // remember keeps the flag across recompositions, so setting it false in a callback
            // removes the dialog on the next composition.
            var show by remember { mutableStateOf(true) }
            TitledConfirmDialog(
                "Restore trip",
                "The last trip was not saved",
                show,
                {
                    confirmed++
                    show = false
                },
                {
                    dismissed++
                    show = false
                },
            )
            // Present only while the dialog is hidden, so the second round starts from a freshly
            // shown dialog.
            if (!show) ActionTextButton("Again", { show = true })
        }
        composeRule.onNodeWithText("Restore trip").assertIsDisplayed()
        composeRule.onNodeWithText("The last trip was not saved").assertIsDisplayed()

        composeRule.onNodeWithText("OK").performClick()
        composeRule.onNodeWithText("Restore trip").assertDoesNotExist()
        // A pair compares both counters in one assertion: 1 confirm and 0 dismissals.
        assertEquals(1 to 0, confirmed to dismissed)

        composeRule.onNodeWithText("Again").performClick()
        composeRule.onNodeWithText("Cancel").performClick()
        composeRule.onNodeWithText("Restore trip").assertDoesNotExist()
        assertEquals(1 to 1, confirmed to dismissed)
    }
}
