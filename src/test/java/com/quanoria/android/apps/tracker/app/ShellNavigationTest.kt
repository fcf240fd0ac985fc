/*
 * Drives MainActivity through ActivityScenario under an empty compose rule, which picks up the
 * Compose content of whatever activity gets launched. launch calls introSeen before starting the
 * activity, so the shell rather than the intro is on screen. Each test closes its scenario through
 * use.
 */
package com.quanoria.android.apps.tracker.app

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.NavRoutes
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shell after the intro was seen: each bottom tab opens its destination, the drawer's
 * share entry leaves the shell.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Restricting matches to nodes with the Tab role keeps a tab's label from matching the same
     * text elsewhere on screen.
     */
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityScenario<MainActivity> {
        introSeen()
        return ActivityScenario.launch<MainActivity>(intent).also { compose.waitForIdle() }
    }

    @Test
    fun eachBottomTabOpensItsDestination() = launch().use {
        // Each click targets a tab other than the one just selected, and its selected state is
        // asserted only after the composition settles.
        NavRoutes.routes.reversed().forEach { tab ->
            compose.onNode(hasText(app.getString(tab.iconTextId)) and isTab).performClick()
            compose.waitForIdle()
            compose.onNode(hasText(app.getString(tab.iconTextId)) and isTab).assertIsSelected()
        }
    }

    @Test
    fun drawerShareEntryOpensTheShareSheet() = launch().use {
        compose.onNodeWithText(app.getString(R.string.share_with_friends), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // nextStartedActivity pops the oldest start recorded by Robolectric. A chooser action
        // means the share entry wrapped its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
    }
}
