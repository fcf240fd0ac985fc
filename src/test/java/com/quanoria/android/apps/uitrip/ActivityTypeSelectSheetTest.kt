/*
 * Hosts ActivityTypeSelectSheet in a bare compose rule, with a local visible state that onDismiss
 * turns off. Tapping the kayaking entry must report KAYAKING through onSelect and call onDismiss.
 * Once the sheet is hidden, the sailing text must be gone from the tree.
 */
package com.quanoria.android.apps.uitrip

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start-trip sheet (main screen): a tapped type is reported, then the sheet slides out and is dismissed. */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ActivityTypeSelectSheetTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickingATypeReportsItAndDismissesTheSheet() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        var selected: ActivityType? = null
        var dismissed = false
        compose.setContent {
            // State held in the composition: onDismiss flips it, which recomposes the sheet with
            // visible false.
            var visible by remember { mutableStateOf(true) }
            ActivityTypeSelectSheet(
                visible,
                listOf(ActivityType.BOAT, ActivityType.KAYAKING),
                onSelect = { selected = it },
                onDismiss = {
                    visible = false
                    dismissed = true
                },
            )
        }
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.kayaking)).performClick()
        // Lets the slide-out finish, so the dismissal and the removed nodes are what the
        // assertions see.
        compose.waitForIdle()
        assertEquals(ActivityType.KAYAKING, selected)
        assertTrue(dismissed)
        // Only a hidden sheet removes this text, so its absence shows visible false took effect.
        compose.onNodeWithText(context.getString(R.string.sailing)).assertDoesNotExist()
    }
}
