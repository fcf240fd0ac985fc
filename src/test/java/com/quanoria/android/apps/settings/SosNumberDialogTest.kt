/*
 * Starts the full app's MainActivity after calling introSeen, whose result also supplies the
 * preferences data source. The test switches to the settings tab and scrolls to the rescue number
 * row. It types a number into the row's dialog and saves, then polls the DataStore until
 * smsRescueNumber matches. The taps are only made after the settings rows exist, which the 15 s
 * wait ensures.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.app.introSeen
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings tab of the started app on a phone-sized screen: the rescue number dialog
 * settles, takes the number typed into it and stores it.
 */
@Config(application = HostTrackerApp::class, qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class SosNumberDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theRescueNumberTypedInTheDialogIsStored() {
        // Cast to the concrete data source to reach its dataStore. A provider of another type
        // would throw ClassCastException here.
        val store = introSeen().flowMarkerProvider.get() as TrackerPreferencesDataSource
        // use closes the scenario when the block ends, whether the test passes or fails.
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            val rescueNumber = app.getString(R.string.sos_rescue_phone_number)
            // The match also requires the Tab role, so a node with the same text but another role
            // is not tapped.
            compose.onNode(hasText(app.getString(R.string.settings)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
            // the rows come with the settings' state
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(app.getString(R.string.theme))).fetchSemanticsNodes().isNotEmpty() }
            // Takes the first scrollable node and scrolls it until the rescue row is on screen, so
            // the click below can reach the row.
            compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(rescueNumber))
            compose.onNodeWithText(rescueNumber).performClick()
            // onNode expects exactly one text field. If the dialog held a second one, this call
            // would throw.
            compose.onNode(hasSetTextAction()).performTextInput("112")
            compose.onNodeWithText(app.getString(R.string.save)).performClick()

            // Reads the DataStore's first current value on each check, so the check passes only
            // once the write has been applied.
            idleUntil("the rescue number stored") { runBlocking { store.dataStore.data.first().smsRescueNumber } == "112" }
        }
    }
}
