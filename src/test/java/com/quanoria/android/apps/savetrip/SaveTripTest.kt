/*
 * Drives the save screen end to end under Robolectric. A RecordingFixture records a two-fix trip
 * through its handler and engine, and a SaveTripViewModel is built over that same engine and trip
 * store. SaveTripRoute is then composed on the view model. Each test acts through the Compose
 * tree, waits on view-model state with waitFor, and reads the trip store directly at the end. The
 * lambda given to RecordingFixture moves the compose main clock on by 100 ms each time the fixture
 * calls it, so the fixture's waits also advance composition time.
 */
package com.quanoria.android.apps.savetrip

import adconfig.AdvertConfig
import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.requestFocus
import androidx.fragment.app.FragmentActivity
import app.format.UnitFormatter
import clock.ClockSource
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.uitrip.RecordingFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quanoria.android.apps.mapViewModels
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.ErrorResponse
import result.SuccessResponse
import trip.TripWithData

/**
 * A trip is recorded (TripHandler over the engine, GPS fixes from the phone), the save screen
 * (save_route: SaveTripRoute over SaveTripViewModel) ends it and shows its preview; "Save" stores it
 * under the typed name and the chosen type (signed out: locally) and closes the screen past the
 * interstitial, "Discard" removes it.
 */
// A phone-sized screen, so the save and discard buttons below the preview are on it.
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SaveTripTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val recording = RecordingFixture { compose.mainClock.advanceTimeBy(100) }
    /**
     * These read the fixture when the instance is built, so they must stay below the recording
     * property. Moving them above it would read recording before it is assigned.
     */
    private val context = recording.context
    private val engine = recording.engine
    private val trips = recording.trips
    /**
     * Passes what and condition unchanged to the fixture's waitFor.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = recording.waitFor(what, condition)

    /**
     * Set by recordAndOpenTheSaveScreen or directly in a test. Reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SaveTripViewModel

    /** Records a trip of two fixes and opens the save screen on it; returns the trip's id. */
    private fun recordAndOpenTheSaveScreen(onDismiss: () -> Unit): String {
        // startTrip makes the engine hold an activeTrip, which the two fixes below go into.
        runBlocking { recording.handler.startTrip(false) }
        // The two fixes are 0.0010° of latitude apart at the same longitude. The saved trip's two
        // tripPoints are checked against them at the end.
        recording.feed(59.9000, 10.7500)
        recording.feed(59.9010, 10.7500)
        // Stored as TripService's periodic save does.
        runBlocking { trips.modifyTrip(engine.activeTrip!!, true) }
        // The id is captured while the trip is still active. Once the screen opens, activeTrip is
        // null, so this is the only point where it can be read.
        val id = engine.activeTrip!!.trip.id.toString()

        // The view model shares the fixture's engine, trip store and handler, so the trip the
        // screen ends is the one just recorded.
        viewModel = SaveTripViewModel(recording.preferences, engine, trips, recording.handler, UnitFormatter(context), ClockSource(15), context)
        // Provided below as LocalViewModelStoreOwner, so view models the route resolves from the
        // composition come from this store.
        val maps = mapViewModels(context, recording.preferences, recording.database)
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides maps) { SaveTripRoute(PermissionsHandlerImpl(), onDismiss, viewModel = viewModel) }
        }
        // The screen's view model ends the recording and shows the finished trip's preview.
        waitFor("the preview") { viewModel.tripData.value != null }
        // Confirms that the preview appeared only after the recording had ended.
        assertEquals(null, engine.activeTrip)
        return id
    }

    @Test
    fun savingTheRecordedTripStoresItUnderTheTypedNameAndType() {
        // The interstitial shown after the save (the stand-in SDK fails its load, so the screen goes on).
        val lifecycleManager = LifecycleManagerImpl(context)
        // The manager is both the shared instance and an activity-lifecycle listener, so it sees
        // the FragmentActivity started below.
        LifecycleManagerImpl.instance = lifecycleManager
        context.registerActivityLifecycleCallbacks(lifecycleManager)
        // Release mode with only an interstitial id set. The builder is filled inside run, and
        // build() is its result.
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run {
            interstitialId = "interstitial"
            build()
        })
        AdvertHelper.adsInitialized.set(true)
        AdvertHelper.adsManager = AdvertViewerImpl()
        // setup() takes the activity through create, start and resume. This happens after the
        // callbacks are registered, so the manager records it.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // The route's onDismiss flips this flag. The test waits on it to know the screen closed.
        var dismissed = false
        val id = recordAndOpenTheSaveScreen { dismissed = true }
        // The empty name field, once focused, asks for the trip's name.
        compose.onNode(hasSetTextAction()).requestFocus()
        compose.onNodeWithText(context.getString(com.telvilor.coreui.R.string.type_name_of_your_trip)).assertExists()
        // This is the name asserted on the stored trip below.
        compose.onNode(hasSetTextAction()).performTextInput("Evening sail")
        // TYPE opens the activity-type choice. Cycling is the option that must come back as
        // ActivityType.CYCLING.
        compose.onNodeWithText("TYPE").performClick()
        compose.onNodeWithText("Cycling").performClick()
        compose.onNodeWithText("Save activity").performClick()
        // The dismiss is waited for only after recordingState turns true.
        waitFor("the save and the interstitial") { viewModel.recordingState.value }
        waitFor("the screen to close") { dismissed }

        // If the store answers with an ErrorResponse, this cast fails the test with a
        // ClassCastException.
        val saved = (runBlocking { trips.getTripWithDetails(id) } as SuccessResponse<TripWithData>).data
        assertEquals("Evening sail", saved.trip.name)
        assertEquals(ActivityType.CYCLING, saved.trip.activityType)
        // The saved trip has left the recording state for HISTORY.
        assertEquals(TripState.HISTORY, saved.trip.state)
        // Both fed fixes must be kept. A count other than 2 means points were dropped or
        // duplicated during the save.
        assertEquals(2, saved.tripPoints.size)
    }

    @Test
    fun withoutARecordedTripTheScreenShowsAnError() {
        // Built without starting a trip, so the engine has no activeTrip for the view model to
        // end.
        viewModel = SaveTripViewModel(recording.preferences, engine, trips, recording.handler, UnitFormatter(context), ClockSource(15), context)
        // The content is set without the map store owner that recordAndOpenTheSaveScreen provides.
        compose.setContent { SaveTripRoute(PermissionsHandlerImpl(), {}, viewModel = viewModel) }
        waitFor("the error") { viewModel.isError.value }
        compose.onNodeWithText(context.getString(com.telvilor.coreui.R.string.error)).assertExists()
        // The tree has no text field, so the error screen offers no name entry.
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun discardingTheRecordedTripLeavesNothing() {
        var dismissed = false
        val id = recordAndOpenTheSaveScreen { dismissed = true }
        // DISCARD asks for confirmation, and OK gives it.
        compose.onNodeWithText("DISCARD").performClick()
        compose.onNodeWithText("OK").performClick()
        waitFor("the discard") { viewModel.recordingState.value }
        waitFor("the screen to close") { dismissed }

        // For the same id, the store now answers with an ErrorResponse.
        assertTrue(runBlocking { trips.getTripWithDetails(id) } is ErrorResponse<*>)
    }
}
