/*
 * Exercises the home screen inside a started MainActivity. One test sets MainScreenContent
 * directly, with fixed altitude and speed and callbacks that record each tap. It then taps the top
 * bar, the activity sheet and the trip button, and checks the order of the taps and the texts
 * shown afterwards. The other test sends one location sample through SpeedCollector and reads the
 * view model's speed text. The screen-size qualifier fixes the layout, so the top bar's buttons
 * sit where the bounds filter looks for them.
 */
package com.quanoria.android.apps.main

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.lifecycle.ViewModelProvider
import app.lab.LabSpeed
import app.lab.ServicesData
import com.quanoria.android.apps.coredataservices.model.ServiceSpeedDataSource
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import kotlinx.coroutines.runBlocking
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.summary.AverageAltitudeUI
import ui.summary.SpeedUI

/**
 * The map home tab (in the started app): the top bar's menu and account (each after the interstitial, which
 * shows nothing here and goes on), the activity type's sheet, and the trip button, which starts a trip and then
 * leads back to it.
 */
@Config(application = HostTrackerApp::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theMapTabsBarSheetAndTripButtonDoTheirWork() {
        // recording is Compose state, so setting it in the trip callback recomposes the button
        // into its back-to-trip form.
        val recording = mutableStateOf(false)
        // Each callback appends a tag, so the list keeps the order in which the callbacks fired.
        val taps = mutableListOf<String>()
        // setContent must run on the UI thread; it replaces the activity's own content with this
        // screen alone.
        compose.runOnUiThread {
            compose.activity.setContent {
                // The altitude 312 and the speed 0 are fixed display values; the third lambda
                // records the name of the activity type that was picked.
                MainScreenContent(
                    TripUIDisplayType.MAP, true, null, recording.value, false, true,
                    AverageAltitudeUI(312f, "312", "m", false, AverageAltitudeType.UNKNOWN_NOT_ACCURATE, ""),
                    SpeedUI(0f, "0", "km/h", "", "", false),
                    false, null, ActivityType.HIKING, null, PermissionsHandlerImpl(),
                    {}, { taps += "trip"; recording.value = true }, { taps += it.name }, {}, {}, null, {}, {}, {},
                    { taps += "account" }, { taps += "menu" }, {}, {},
                    Modifier
                )
            }
        }
        compose.waitForIdle()
        // the bar's buttons in order: menu, the activity type, the account
        fun bar() = compose.onAllNodes(hasClickAction()).filter(SemanticsMatcher("in the top bar") { it.boundsInRoot.bottom < 100f })
        // The clicks go menu, account, then type, so the sheet opens last and stays open for the
        // next step.
        bar()[0].performClick()
        bar()[2].performClick()
        bar()[1].performClick()
        compose.waitForIdle()
        // Picking walking in the sheet records WALKING through the type callback.
        compose.onNodeWithText(compose.activity.getString(R.string.walking)).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.start_trip)).performClick()
        compose.waitForIdle()

        assertEquals(listOf("menu", "account", "WALKING", "trip"), taps)
        compose.onNodeWithText(compose.activity.getString(R.string.back_to_trip)).assertExists()
        compose.onNodeWithText("312", substring = true).assertExists()
    }

    @Test
    fun aSpeedWithoutAHeadingShowsNoDirection() {
        // ViewModelProvider on the activity returns the activity's MainViewModel.
        val viewModel = ViewModelProvider(compose.activity)[MainViewModel::class.java]
        val fix = LabLocation(59.9, 10.75, null, 2f, null, false, 0L, null, null, LabLocationSource.GPS)
        // The sample carries a speed of 2 from the location source but no heading, so the
        // direction text must come out empty.
        runBlocking { SpeedCollector(viewModel).emit(ServicesData(fix, LabSpeed(2f, ServiceSpeedDataSource.LOCATION), null, null, null)) }
        assertEquals("", viewModel.speedUi.value.direction)
    }
}
