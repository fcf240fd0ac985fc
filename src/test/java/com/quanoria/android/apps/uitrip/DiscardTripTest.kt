/*
 * Drives the app's own singleton component end to end. It takes the trip handler and the trips
 * repository from the component, starts a trip and stores it as unfinished the way a recording
 * save does. It then discards it through the ongoing screen's view model and waits until the
 * repository lists no trip in progress.
 */
package com.quanoria.android.apps.uitrip

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.ComponentProvider
import app.di.SingletonComponentImpl
import app.di.TrackerAppBase
import app.di.ViewModelCImpl
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.sytavia.SytaViaViewModel
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.TrackerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ongoing screen's discard (SytaViaViewModel.onDiscard, from the app's component): the copy the
 * service stored while recording goes too, so the map tab does not offer the trip for restoring.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class DiscardTripTest {
    @Test
    fun aDiscardedTripLeavesNoUnfinishedTripBehind() {
        val app = ApplicationProvider.getApplicationContext<TrackerApp>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The cast to TrackerAppBase holds only because the Config above makes HostTrackerApp the
        // test application.
        val component = (app as TrackerAppBase).generatedComponent() as SingletonComponentImpl
        val handler = component.provider38.get() as TripHandler
        val trips = component.provider0.get() as TripsRepositoryImplementation

        runBlocking {
            handler.startTrip(false)
            // what TripService's periodic save stores while the trip is recorded
            trips.modifyTrip(handler.tripFlowRepository.activeTrip!!, true)
        }
        // Checks the setup before the discard, so the final wait can only pass because the discard
        // removed a stored copy, not because none was ever stored.
        assertEquals(1, runBlocking { trips.getTripsInProgress() }.size)

        val viewModel = ComponentProvider(component, ViewModelCImpl(component, null, SavedStateHandle()), 24).get() as SytaViaViewModel
        viewModel.onDiscard()
        // Polled while the looper runs, since the removal need not be finished when onDiscard
        // returns.
        idleUntil("the stored copy to go") { runBlocking { trips.getTripsInProgress() }.isEmpty() }
    }
}
