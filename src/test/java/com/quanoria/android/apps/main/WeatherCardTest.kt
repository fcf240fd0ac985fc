/*
 * Starts the stub server once for the class and checks the weather card on the map tab. The shadow
 * connectivity manager gets an internet capability, the framework clock is set to real time, the
 * app is launched and a GPS location is simulated. The test then waits until the card shows the
 * forecast's temperature and cloud cover.
 */
package com.quanoria.android.apps.main

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.telvilor.coreui.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The map tab's weather card: the forecast of the phone's place, from the stub server. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class WeatherCardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theMapTabShowsTheWeatherOfThePhonesPlace() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network now reports internet, so connectivity checks made through
        // ConnectivityManager see it as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // today's samples (the day's min and max) are picked by the framework's clock
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // One location is enough: the wait below polls without moving it.
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 59.91
                longitude = 10.75
                time = System.currentTimeMillis()
            })
            // the forecast's first sample: 14.2 C, 40 % of the sky clouded
            val temperature = "14 " + app.getString(R.string.deg_c)
            // Polls with idleUntil's default step until the temperature text is composed.
            idleUntil("the weather card") { compose.onAllNodesWithText(temperature).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(temperature).assertIsDisplayed()
            // The 40 % cloud cover from the same first sample.
            compose.onNodeWithText("40%").assertIsDisplayed()
        }
    }
}
