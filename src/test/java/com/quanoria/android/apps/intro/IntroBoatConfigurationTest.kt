/*
 * Checks, under Robolectric, that the intro's boat page turns the toggled sails and equipment into
 * stored settings and into a boat handed to the recording trip, and that the close callback runs;
 * a third test round-trips the rescue number. The view model runs over real preferences from
 * testPreferences on an IO scope, and over a reflective TripMarker proxy that only notes
 * updateBoat. Each test drives Compose, then polls with waitFor until the asynchronous saves land,
 * and only then reads the settings back. The scope is cancelled after every test.
 */
package com.quanoria.android.apps.intro

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.format.TemperatureFormatter
import boat.AnchorChecklistItem
import boat.BaseChecklistItem
import boat.Boat
import boat.MooringLinesChecklistItem
import boat.Sailboat
import com.alnebex.networkuniprosoft.AccountDataSource
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.runtime.getValue
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.testPreferences

/**
 * The intro's boat page (BoatTypeScreen) wired as IntroScreen wires it: the boat built from the
 * toggles goes to IntroActionLambda, which hands it to IntroViewModel.selectBoat and then closes
 * the intro (the shell's onSkip, TrackerViewModel.introShown, clears the stored showIntro flag).
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class IntroBoatConfigurationTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling the other preference coroutines;
     * closeStore cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The view model and settings() share this store, so what the view model writes is what the
     * assertions read.
     */
    private val preferences = testPreferences(scope)
    /** The boat handed to the trip being recorded (TripMarker.updateBoat). */
    private var handedBoat: Boat? = null
    /**
     * Every TripMarker call returns null and records nothing, except updateBoat, whose first
     * argument is kept in handedBoat for the final comparison.
     */
    private val trip = Proxy.newProxyInstance(TripMarker::class.java.classLoader, arrayOf(TripMarker::class.java)) { _, method, args ->
        if (method.name == "updateBoat") handedBoat = args[0] as Boat
        null
    } as TripMarker
    /**
     * The same preferences go to both the account repository and the view model.
     */
    private val viewModel = IntroViewModel(
        AccountRepositoryImpl(unused<AccountDataSource>(), preferences, unused<TripCallback>()),
        preferences,
        trip,
        unused<TemperatureFormatter>(),
        context
    )

    /**
     * Cancelling stops the store's coroutines so they do not outlive the test.
     */
    @After
    fun closeStore() = scope.cancel()

    /**
     * On each polling step the Compose test clock moves on 100 ms, so delayed and animated work
     * advances while the condition is still false.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        idleUntil(what, each = { composeRule.mainClock.advanceTimeBy(100) }, condition = condition)

    /**
     * Blocks for the first emission of preferences.data, a snapshot of the settings at the time of
     * the call.
     */
    private fun settings() = runBlocking { preferences.data.first() }

    @Test
    fun chosenSailsAndEquipmentAreSavedAndTheIntroCloses() {
        // A fresh install shows the intro.
        assertTrue(runBlocking { withTimeout(10_000) { preferences.showIntro.first() } })
        // Set by the close lambda handed to IntroActionLambda, the same spot where IntroScreen
        // closes the intro.
        var closed = false
        composeRule.setContent {
            BoatTypeScreen(
                isSailingBoat = false,
                onSelect = IntroActionLambda(viewModel) {
                    closed = true
                    // Launched on the test scope and not awaited, so nothing below depends on it
                    // having finished.
                    scope.launch { preferences.setShowBoatInfo(false) }
                },
                onBack = {},
            )
        }
        // performScrollTo brings each toggle into view first, because the page scrolls and a
        // toggle below the fold would not take the click.
        composeRule.onNodeWithText("Jib").performScrollTo().performClick()
        composeRule.onNodeWithText("Genoa").performScrollTo().performClick()
        // Anchor, engine and mooring lines start on: the engine is switched off.
        composeRule.onNodeWithText("Engine").performScrollTo().performClick()
        // This click passes the built boat to onSelect, which starts the save and the hand-off to
        // the trip.
        composeRule.onNodeWithText("Let's start").performClick()
        // The boat is saved in the view model's scope (the main looper), then handed to the trip.
        waitFor("the boat handed to the trip") { handedBoat != null }
        // Both flags are awaited together; waiting only for handedBoat would race the preference
        // write.
        waitFor("the intro closed and the boat stored") { settings().let { !it.showIntro && it.boatConfigured } }
        val settings = settings()
        assertTrue(closed)
        // Expected state: jib and genoa switched on, spinnaker and main left off, anchor and
        // mooring lines kept on from their defaults, engine switched off.
        assertFalse(settings.boatIsMotorboat)
        assertTrue(settings.boatHasSailJib && settings.boatHasSailGenoa)
        assertFalse(settings.boatHasSailSpinnaker || settings.boatHasSailMain)
        assertTrue(settings.boatHasAnchor && settings.boatHasMooringLines)
        assertFalse(settings.boatHasEngine)

        // The stored boat reads back as the one chosen; the trip got that same boat.
        val stored = runBlocking { preferences.readBoat() } as Sailboat
        // List equality depends on order, so the sails must come back as JIB then GENOA, in the
        // order they were clicked.
        assertEquals(listOf(SailType.JIB, SailType.GENOA), stored.sailTypes)
        // Only checklist items are compared, by class; the engine is missing because it was
        // switched off.
        assertEquals(listOf(AnchorChecklistItem::class, MooringLinesChecklistItem::class), stored.equipment.filterIsInstance<BaseChecklistItem>().map { it::class })
        // The trip's boat must carry the same sails as the stored one.
        assertEquals(stored.sailTypes, (handedBoat as Sailboat).sailTypes)
    }

    @Test
    fun introOpensOnTheBoatChoiceAndLetsStartClosesIt() {
        var closed = false
        composeRule.setContent {
            // The full intro is rendered over the same view model, with onSkip standing in for the
            // shell's close.
            IntroScreen(isPrimary = true, onLogin = {}, onSkip = { closed = true }, isSecondaryEnabled = false, modifier = Modifier, viewModel = viewModel)
        }
        // First page: the welcome and the two boat buttons.
        composeRule.onNodeWithText("Welcome aboard! Tell us about your boat.").assertIsDisplayed()
        composeRule.onNodeWithText("Motorboat").assertIsDisplayed()
        // Choosing a boat type pages on to the boat's equipment; "Let's start" saves the boat and closes the intro.
        composeRule.onNodeWithText("Sailboat").performClick()
        composeRule.onNodeWithText("Let's start").assertIsDisplayed().performClick()
        // Closing follows the asynchronous save, so the flag has to be polled.
        waitFor("the intro to close") { closed }
    }

    @Test
    fun rescueNumberIsSavedAndReadBackAsTheIntroTitle() {
        composeRule.setContent {
            // collectAsState recomposes the text on every rescueNumber emission; a null shows as
            // "title:" alone.
            val title by viewModel.rescueNumber.collectAsState()
            Text("title:${title ?: ""}")
        }
        // After this the composed text must change to "title:112", and the stored setting must
        // hold the same value.
        viewModel.setRescueNumber("112")
        waitFor("the rescue number") { composeRule.onAllNodesWithText("title:112").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("112", settings().smsRescueNumber)
    }
}
