/*
 * Checks how MainActivity handles the ongoing-trip intent, with and without a recording. With a
 * recording, permissions are granted and the component's TripHandler starts a trip. The
 * TripService it asked for is then built from the recorded start intent, and its foreground
 * notification's content intent is launched. The ongoing screen must still show its end-trip
 * button 2 s later, with no bottom tabs. Without a recording, the intent is built by hand and the
 * shell must show the tabs with the first route selected.
 */
package com.quanoria.android.apps.tracker.app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.NavRoutes
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.coremodel.base.IntentExtra
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.uitrip.TripService
import com.telvilor.coreui.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A trip recorded through the app's own component (the map tab's TripHandler and the recording
 * service it starts); the service's notification opens the app on the ongoing trip, which stays.
 * With no trip being recorded the ongoing screen leaves for the map tab.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class OngoingIntentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun theTrackingNotificationOpensTheOngoingTrip() {
        // Location and notification permissions are granted before the trip starts and before the
        // service posts its notification.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val component = introSeen()
        // startTrip is suspending, and runBlocking returns only once it has finished, including
        // the service start request read below.
        runBlocking { (component.provider38.get() as TripHandler).startTrip(false) }
        // the service the handler started, injected by the component
        val service = Robolectric.buildService(TripService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // contentIntent is a PendingIntent, and its shadow gives the wrapped Intent, which is
        // launched as a notification tap would be.
        val launch = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent

        ActivityScenario.launch<MainActivity>(launch).use {
            val endTrip = app.getString(R.string.end_trip)
            // The end-trip button's text identifies the ongoing screen.
            idleUntil("the ongoing trip") { compose.onAllNodesWithText(endTrip).fetchSemanticsNodes().isNotEmpty() }
            // the screen checks on resume that a trip is being recorded, else it leaves for the map
            val shown = SystemClock.uptimeMillis()
            // The wait ends only after 2 s of looper time have passed since the screen appeared,
            // which gives the resume check time to leave.
            idleUntil("2 s (looper time) on the ongoing trip") { SystemClock.uptimeMillis() - shown >= 2_000 }
            compose.waitForIdle()
            compose.onNodeWithText(endTrip).assertExists()
            // No tab nodes means the shell's bottom bar never replaced the ongoing screen.
            assertTrue(compose.onAllNodes(isTab).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun withoutARecordingTheOngoingIntentFallsBackToTheMap() {
        // introSeen is needed here only for its effect, so the fallback opens the map tab instead
        // of the intro.
        val component = introSeen()
        // The extra alone asks for the ongoing screen; no trip was started in this test.
        val launch = Intent(app, MainActivity::class.java).putExtra(IntentExtra.ONGOING.named, true)
        ActivityScenario.launch<MainActivity>(launch).use {
            idleUntil("the bottom tabs") { compose.onAllNodes(isTab).fetchSemanticsNodes().isNotEmpty() }
            // The first route's tab must be the one selected after the fallback.
            compose.onNode(hasText(app.getString(NavRoutes.routes[0].iconTextId)) and isTab).assertIsSelected()
            assertTrue(compose.onAllNodesWithText(app.getString(R.string.end_trip)).fetchSemanticsNodes().isEmpty())
        }
    }
}
