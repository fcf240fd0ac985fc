/*
 * Starts MainActivity through the compose rule under HostTrackerApp and checks the process-wide
 * state TrackerApp's start leaves behind. That state is the map library marked initialized, an ads
 * manager set, and a billing controller reporting no premium. It then checks that each navigation
 * route has a bottom tab node.
 */
package com.quanoria.android.apps.tracker.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import app.di.NavRoutes
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import labmap.LabMap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app starts: TrackerApp sets its libraries up, MainActivity shows the shell. */
// TrackerApp with the one step Robolectric skips (App Startup before onCreate), see HostTrackerApp.
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun trackerAppStartsAndMainActivityShowsTheTabs() {
        // The application is the HostTrackerApp, read as the TrackerApp it extends.
        val app = ApplicationProvider.getApplicationContext<TrackerApp>()
        assertTrue(LabMap.initialized)
        assertNotNull(AdvertHelper.adsManager)
        // billing stand-in answers unpaid: no subscription at start
        assertFalse(requireNotNull(BillingControllerImpl.instance).hasPremium())
        // Waiting for idle lets the first composition finish before the tabs are looked up.
        compose.waitForIdle()
        // the bottom tabs (the closed drawer holds a Settings entry too)
        val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        // Matching the Tab role as well as the label keeps the drawer's entry with the same text
        // from matching. Without it, onNode would find two nodes and fail.
        NavRoutes.routes.forEach { tab -> compose.onNode(hasText(app.getString(tab.iconTextId)) and isTab).assertExists() }
    }
}
