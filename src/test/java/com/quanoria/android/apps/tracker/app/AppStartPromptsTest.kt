/*
 * Launches MainActivity in the HostTrackerApp process and checks effects that outlast a single
 * screen. These are the lifecycle manager's start handling and its registered listeners, an alert
 * raised from a view model appearing as a toast, and the map tab's screen-view analytics events.
 * Every launch goes through launch(), which first marks the intro as seen so the shell opens on
 * the map tab. The compose rule owns no activity; it reaches the content of whatever activity the
 * test started, and each test closes its scenario with use.
 */
package com.quanoria.android.apps.tracker.app

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.NavRoutes
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.main.MainViewModel
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The started app's process-wide parts: the app-start run, view models' alerts, the map tab's screen view. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class AppStartPromptsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun launch(): ActivityScenario<MainActivity> {
        // This must run before the launch, or the first screen would be the intro instead of the
        // map tab.
        introSeen()
        return ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))
    }

    @Test
    fun startingMainActivityRunsTheAppStartAndItsListenersStayRegistered() {
        // HostTrackerApp.onCreate creates the manager, so it exists before any test body runs.
        val manager = LifecycleManagerImpl.instance!!
        // the process lifecycle's start reaches LifecycleManagerImpl.onStart, which takes this flag
        manager.cancelNextStart = true
        launch().use {
            // Idling the main looper lets the process lifecycle's start be dispatched before the
            // flag is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // The flag is back to false, so the start was reached and consumed it.
            assertFalse(manager.cancelNextStart)
            // the listener map holds its keys weakly: each library keeps its own listeners
            System.gc()
            // Listeners are compared by class name, so the test needs no reference to each
            // library's listener types.
            val listeners = manager.priorityListeners.keys.map { it.javaClass.simpleName }
            assertTrue(listeners.toString(), listeners.containsAll(listOf("OpenAdController", "GoogleServicesHandler", "TrackingHelperImpl")))
            // Exactly three RecommendationPromptProvider instances must remain registered after
            // the collection.
            assertEquals(listeners.toString(), 3, listeners.count { it == "RecommendationPromptProvider" })
        }
    }

    @Test
    fun aViewModelsAlertShowsOverTheStartedActivity() = launch().use { scenario ->
        scenario.onActivity { ViewModelProvider(it)[MainViewModel::class.java].onSos() }
        idleUntil("the alert") { ShadowToast.getTextOfLatestToast() != null }
        // The toast text is the error title and the message joined by a newline.
        assertEquals(app.getString(R.string.error) + "\n" + app.getString(R.string.no_location_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachVisitToTheMapTabLogsItsScreenView() = run { Firebase.analytics.resetAnalyticsData(); launch() }.use {
        idleUntil("the map tab's screen view") { screenViews().lastOrNull() == "MViewMain" }
        // the start logs the map tab's view once, and no view without a name ("Mnull")
        assertEquals(listOf("MViewMain"), screenViews())
        val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        // The routes are clicked in reverse order, so the map tab (route 0) is clicked last, after
        // every other tab, which gives it a second visit.
        NavRoutes.routes.reversed().forEach { compose.onNode(hasText(app.getString(it.iconTextId)) and isTab).performClick() }
        compose.waitForIdle()
        // Other tabs' names are filtered out, leaving the start's view and the single return
        // visit.
        assertEquals(listOf("MViewMain", "MViewMain"), screenViews().filter { it == "MViewMain" })
    }

    /**
     * Each recorded event is a pair of name and parameter bundle, and the screen name is taken
     * from every screen-view event.
     */
    private fun screenViews() = Firebase.analytics.events.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
        .map { it.second!!.getString(FirebaseAnalytics.Param.SCREEN_NAME) }
}
