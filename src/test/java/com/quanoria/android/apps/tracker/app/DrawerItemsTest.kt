/*
 * Clicks drawer entries and the web panel's button in a launched activity, then checks where each
 * one leads. The result is either an activity recorded by the application's shadow, a fragment in
 * the activity's fragment manager, or a browser intent. launch() marks the intro as seen and waits
 * for composition. clickDrawerEntry clicks an entry by its title and waits again. startedActivity
 * drains recorded intents until one matches. The stub server runs once for the whole class, and
 * the web panel test hosts WebPanelRoute alone in a plain ComponentActivity with a view model
 * built from the app's component.
 */
package com.quanoria.android.apps.tracker.app

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compose.wrappers.UiShareViewModel
import app.di.SingletonComponentImpl
import app.di.TrackerAppBase
import clock.ClockSource
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment
import com.quanoria.android.apps.webpanel.WebPanelRoute
import com.telvilor.coreui.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drawer entries that leave the shell (contact us, more applications, rate us), the
 * premium entry's paywall, which leaves with its screen, and the web panel's visit button, with
 * the stub server as the app's backend.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class DrawerItemsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each use reads the component of the current test's application.
     */
    private val component get() = (app as TrackerAppBase).generatedComponent() as SingletonComponentImpl

    private fun launch(): ActivityScenario<MainActivity> {
        introSeen()
        // Waiting for idle after the launch makes sure the drawer entries are composed before
        // anything is clicked.
        return ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).also { compose.waitForIdle() }
    }

    /** The first activity started (since the last look) that [matches]; the map tab's permission request starts one too. */
    private fun startedActivity(what: String, matches: (Intent) -> Boolean): Intent {
        var started: Intent? = null
        // Each nextStartedActivity call removes one recorded intent, and the sequence stops at
        // null. Non-matching intents are therefore dropped, and a later search only sees newer
        // ones. The drain repeats while idling until a match arrives.
        idleUntil(what) { started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches); started != null }
        return started!!
    }

    private fun clickDrawerEntry(title: Int) {
        // useUnmergedTree finds the title text even when it is merged into its row's clickable
        // node.
        compose.onNodeWithText(app.getString(title), useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    @Test
    fun contactUsOpensAMailToSupport() = launch().use {
        clickDrawerEntry(R.string.contact_us)
        val chooser = startedActivity("the mail chooser") { it.action == Intent.ACTION_CHOOSER }
        // The chooser carries the mail intent in its EXTRA_INTENT extra.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail must have exactly one recipient.
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The issue id is the name the stub server gave the uploaded user data ("E" + its key).
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.substringAfterLast(' ').matches(Regex("E[0-9a-f-]{36}")))
    }

    @Test
    fun moreApplicationsOpensTheRecommendedApps() = launch().use {
        clickDrawerEntry(R.string.more_applications)
        // The recommendations open in a FullscreenActivity, which is told which fragment to host
        // through its fragmentClass extra.
        val screen = startedActivity("the recommendations screen") { it.component?.className == FullscreenActivity::class.java.name }
        assertEquals(RecommendationFragment::class.java, screen.getSerializableExtra("fragmentClass"))
    }

    @Test
    fun rateUsShowsTheFeedbackSheet() {
        launch().use { scenario ->
            clickDrawerEntry(R.string.rate_us)
            idleUntil("the feedback sheet") {
                var shown = false
                // onActivity runs on the main thread, so the result leaves through a local
                // variable. The sheet is found by its simple class name.
                scenario.onActivity { activity -> shown = activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "FeedbackSheet" } }
                shown
            }
        }
    }

    @Test
    fun thePaywallLeavesWithThePremiumScreen() {
        launch().use { scenario ->
            fun paywalls(): Int {
                var count = 0
                // Paywalls are counted rather than only detected, so a second copy left behind
                // would also fail the test.
                scenario.onActivity { activity -> count = activity.supportFragmentManager.fragments.count { it.javaClass.simpleName == "BillingFragment" } }
                return count
            }
            // Two rounds check that closing with back leaves nothing behind and that opening again
            // adds exactly one paywall.
            repeat(2) {
                clickDrawerEntry(R.string.premium)
                compose.onNodeWithText(app.getString(R.string.buy_premium)).performClick()
                compose.waitForIdle()
                assertEquals(1, paywalls())
                // Back goes through the activity's dispatcher, as the system back button would,
                // and must remove the paywall along with the premium screen.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                compose.waitForIdle()
                assertEquals(0, paywalls())
            }
        }
    }

    @Test
    fun webPanelVisitOpensThePanelInTheBrowser() {
        // The view model is built directly from the component's UI share instead of through the
        // app's navigation.
        val viewModel = UiShareViewModel(component.createUiShare(), ClockSource(15), app)
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { WebPanelRoute(onBackClick = {}, viewModel = viewModel) } }
            compose.onNodeWithText(app.getString(R.string.visit_altimeter)).performClick()
            val browser = startedActivity("the browser") { it.action == Intent.ACTION_VIEW }
            // The browser intent's data must be exactly the view model's web panel URL.
            assertEquals(UiShareViewModel.WEB_PANEL_URL, browser.dataString)
        }
    }

    companion object {
        /**
         * Started once, before any test's application is created, and shared by all tests in the
         * class.
         */
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        /**
         * Stopped once, after the last test in the class.
         */
        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }
}
