package com.quanoria.android.apps.tracker.app

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.NavRoutes
import com.quanoria.android.apps.tracker.coremodel.base.IntentExtra
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shell (J03, J04, J47): each bottom tab opens its destination, the drawer's share entry leaves the shell. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun eachBottomTabOpensItsDestination() {
        val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        NavRoutes.routes.reversed().forEach { tab ->
            compose.onNode(hasText(app.getString(tab.iconTextId)) and isTab).performClick()
            compose.waitForIdle()
            compose.onNode(hasText(app.getString(tab.iconTextId)) and isTab).assertIsSelected()
        }
    }

    @Test
    fun drawerShareEntryOpensTheShareSheet() {
        compose.onNodeWithText(app.getString(R.string.share_with_friends), useUnmergedTree = true).performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
    }
}

/** J04: the tracking notification's intent (extra "ongoing") opens the ongoing trip, without the bottom tabs. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class OngoingIntentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun ongoingIntentOpensTheOngoingTrip() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, MainActivity::class.java).putExtra(IntentExtra.ONGOING.named, true)
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitForIdle()
            NavRoutes.routes.forEach { tab -> compose.onNodeWithText(app.getString(tab.iconTextId)).assertDoesNotExist() }
        }
    }
}
