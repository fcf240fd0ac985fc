package com.quanoria.android.apps.main

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.app.introSeen
import com.telvilor.coreui.R
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map tab's speed panel in the started app shows the speed in the unit picked in the settings. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class SpeedPanelTest {
    /**
     * The screen's coroutines (the panel's speed collection, its state's collectors) run on the main
     * thread as on a device; the rule's own unconfined dispatcher would run them on the GPS flow's
     * worker threads, where a state write now and then never recomposed the panel.
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(Dispatchers.Main)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun tab(label: Int) =
        compose.onNode(hasText(app.getString(label)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    private var fixes = 0

    /**
     * The phone's GPS gives fixes at 5.2 kn (2.68 m/s), each 11 m on (the app asks for one a second
     * and 5 m apart), until the panel shows the speed as [shown].
     */
    private fun panelShows(shown: String) = idleUntil("the panel's $shown", each = {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.91 + ++fixes * 1e-4
            longitude = 10.75
            speed = 5.2f * 0.514444f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }) { compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun thePanelShowsTheSpeedInTheUnitPickedInTheSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        introSeen()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // knots until another unit is picked, as the dashboard shows it
            panelShows("5.2 " + app.getString(R.string.unit_knot))

            tab(R.string.settings)
            // the rows come with the settings' state
            compose.waitUntil(15_000) { compose.onAllNodesWithText(app.getString(R.string.theme)).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(app.getString(R.string.speed_unit)))
            compose.onNodeWithText(app.getString(R.string.speed_unit)).performClick()
            compose.onNodeWithText(app.getString(R.string.unit_kmh)).performClick()
            tab(R.string.map_map)
            panelShows("9 " + app.getString(R.string.unit_kmh))
        }
    }
}
