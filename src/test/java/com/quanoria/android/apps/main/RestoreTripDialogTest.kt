/*
 * In the full app with the intro marked seen, an unfinished trip is prepared through the
 * component's TripHandler and TripsRepositoryImplementation before MainActivity starts. The map
 * tab must then offer to restore it; OK must make the trip active again and turn the trip button
 * into back-to-trip. Location and notification permissions and an enabled GPS provider are set
 * first, since starting a trip comes before everything else.
 */
package com.quanoria.android.apps.main

import com.quanoria.android.apps.tracker.app.introSeen
import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.uitrip.TripHandler
import com.telvilor.coreui.R
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the started app: the map tab offers the trip an earlier run left unfinished; OK goes on recording it. */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class RestoreTripDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theMapTabOffersTheUnfinishedTripAndRestoresIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // introSeen returns the app component, whose providers supply the handler and the trips
        // store used below.
        val component = introSeen()
        val handler = component.provider38.get() as TripHandler
        // Blocks so the trip is stored and ended before the activity starts and looks for
        // unfinished trips.
        runBlocking {
            // a trip stored by the service while recording, whose run then ended without finishing it
            handler.startTrip(false)
            (component.provider0.get() as TripsRepositoryImplementation).modifyTrip(handler.tripFlowRepository.activeTrip!!, true)
            // The engine ends the trip, but the record stored with true stays in progress; that
            // record is what the map tab offers.
            handler.tripFlowRepository.endTrip()
        }

        ActivityScenario.launch(MainActivity::class.java).use {
            // Polls, idling Compose each round, until the restore text appears.
            idleUntil("the restore offer", each = { compose.waitForIdle() }) {
                compose.onAllNodesWithText(app.getString(R.string.restore_trip)).fetchSemanticsNodes().isNotEmpty()
            }
            // Accepting hands the trip back to the engine.
            compose.onNodeWithText(app.getString(R.string.ok)).performClick()
            idleUntil("the trip to be recorded again") { handler.tripFlowRepository.isTripActive }
            // Once recording resumes, the map tab's button changes to back-to-trip.
            idleUntil("the map tab's trip button", each = { compose.waitForIdle() }) {
                compose.onAllNodesWithText(app.getString(R.string.back_to_trip)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
