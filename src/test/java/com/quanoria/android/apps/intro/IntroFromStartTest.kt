/*
 * Launches MainActivity inside the real HostTrackerApp and checks the analytics events the intro
 * logs: first its screen view, then the skip action once its close button is clicked. The events
 * are read from Firebase.analytics.events, which are cleared before launch and searched by logged.
 * The close button has no label, so closeButton finds it by its position on screen.
 */
package com.quanoria.android.apps.intro

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's first start: the intro shows over the shell and reports its screen view
 * (ViewIntro); its close button logs ActionIntroSkip.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class IntroFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val events get() = Firebase.analytics.events

    /**
     * A match is either an event with this exact name or a SCREEN_VIEW whose SCREEN_NAME parameter
     * equals it; && binds tighter than ||, so the parameter test applies only to screen views.
     */
    private fun logged(name: String) = events.any { (event, params) ->
        event == name || event == FirebaseAnalytics.Event.SCREEN_VIEW && params?.getString(FirebaseAnalytics.Param.SCREEN_NAME) == name
    }

    private fun wait(what: String, condition: () -> Boolean) = idleUntil(what, each = { compose.mainClock.advanceTimeBy(100) }, condition = condition)

    /** The intro's close button: the clickable without a label in its top end corner. */
    private fun closeButton() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().lastOrNull {
        // The node must be clickable and carry no Text, with its top above 200 px and its left
        // edge past 200 px; lastOrNull takes the last such node.
        it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.top < 200f && it.boundsInRoot.left > 200f
    }

    @Test
    fun theIntroReportsItsViewAndItsSkip() {
        // Clearing first means events from earlier work cannot satisfy the waits.
        events.clear()
        ActivityScenario.launch(MainActivity::class.java).use {
            wait("the intro's screen view") { logged("MViewIntro") }
            wait("the intro's close button") { closeButton() != null }
            // The semantics OnClick action is invoked directly; either !! throws if the node or
            // its action is gone.
            closeButton()!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            wait("the skip") { logged("MActionIntroSkip") }
        }
    }
}
