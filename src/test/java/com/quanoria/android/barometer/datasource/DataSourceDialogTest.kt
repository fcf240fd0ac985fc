package com.quanoria.android.barometer.datasource

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpServerConfig
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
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
import preferences.UserPreferencesSerializer

/** The data source dialog of the map tab and the ongoing trip: choosing the phone's GPS over a boat's NMEA server. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class DataSourceDialogTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15)
    )
    private val repository = NmeaUnitsConverterImpl().let { converter ->
        LocationRepositoryImpl(
            SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
            BluetoothDataSource(context, Dispatchers.IO),
            NmeaParserImpl(converter, Dispatchers.Unconfined),
            TcpClientImpl(Dispatchers.IO),
            Dispatchers.Unconfined,
        )
    }

    @After
    fun close() {
        scope.cancel()
    }

    @Test
    fun choosingGpsSwitchesFromTheNmeaServerAndClosesTheDialog() {
        repository.setSource(LocationSource.TcpNmeaSource(TcpServerConfig("localhost", 10110)))
        val viewModel = DataSourceViewModel(repository, preferences)
        var dismissed = 0
        composeRule.setContent {
            DataSourceDialog(true, true, { dismissed++ }, null, viewModel)
        }

        composeRule.onNodeWithText("Data source").assertIsDisplayed()
        composeRule.onNodeWithText("TCP NMEA").assertIsDisplayed()
        composeRule.onNodeWithText("GPS").performClick()
        composeRule.waitForIdle()

        assertEquals(LocationSource.GPSSource, repository.sourceFlow.value)
        assertEquals(1, dismissed)
    }
}
