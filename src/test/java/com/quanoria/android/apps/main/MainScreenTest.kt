package com.quanoria.android.apps.main

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.summary.AverageAltitudeUI
import ui.summary.SpeedUI

/** The map home tab (J05): the screen shows over the map with its trip button, which starts a trip and then leads back to it. */
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theMapTabShowsItsTripButtonWhichStartsATripAndThenLeadsBackToIt() {
        val recording = mutableStateOf(false)
        var tripButtonTaps = 0
        composeRule.setContent {
            MainScreenContent(
                TripUIDisplayType.MAP, true, null, recording.value, false, true,
                AverageAltitudeUI(312f, "312", "m", false, AverageAltitudeType.UNKNOWN_NOT_ACCURATE, ""),
                SpeedUI(0f, "0", "km/h", "", "", false),
                false, null, ActivityType.HIKING, null, PermissionsHandlerImpl(),
                {}, { tripButtonTaps++; recording.value = true }, {}, {}, {}, null, {}, {}, {}, {}, {}, {}, {},
                Modifier
            )
        }

        composeRule.onNodeWithText("Start trip").assertIsDisplayed().performClick()
        composeRule.waitForIdle()

        assertEquals(1, tripButtonTaps)
        composeRule.onNodeWithText("Back to trip").assertIsDisplayed()
        composeRule.onNodeWithText("312", substring = true).assertIsDisplayed()
    }
}
