/*
 * Shows DataSourceDialog with a DataSourceViewModel over a test location repository that starts on
 * a TCP NMEA source. The test clicks the GPS option and checks both the repository's source and
 * how often the dialog reports closing. The view model and repository are the only link between
 * the click and the assertions. The IO scope behind the preferences is cancelled after the test.
 */
package com.quanoria.android.barometer.datasource

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository

/** The data source dialog of the map tab and the ongoing trip: choosing the phone's GPS over a boat's NMEA server. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class DataSourceDialogTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope)
    private val repository = testLocationRepository()

    @After
    fun close() {
        scope.cancel()
    }

    @Test
    fun choosingGpsSwitchesFromTheNmeaServerAndClosesTheDialog() {
        // Starting on the NMEA server makes the switch to GPS visible, and the dialog shows TCP
        // NMEA as the current source.
        repository.setSource(LocationSource.TcpNmeaSource(TcpServerConfig("localhost", 10110)))
        val viewModel = DataSourceViewModel(repository, preferences)
        var dismissed = 0
        composeRule.setContent {
            DataSourceDialog(true, true, { dismissed++ }, null, viewModel)
        }

        composeRule.onNodeWithText("Data source").assertIsDisplayed()
        composeRule.onNodeWithText("TCP NMEA").assertIsDisplayed()
        composeRule.onNodeWithText("GPS").performClick()
        // Lets the click's state changes and recomposition finish before the assertions.
        composeRule.waitForIdle()

        assertEquals(LocationSource.GPSSource, repository.sourceFlow.value)
        // Exactly one close: picking GPS dismisses the dialog once, not twice.
        assertEquals(1, dismissed)
    }
}
