/*
 * Drives MainViewModel directly, with no UI, over RecordingFixture's engine, stores and handler.
 * unfinishedTrip records two points, stores the trip as in progress and ends the engine, then
 * returns the trip's id. Each view model is built only after that, so it finds the stored trip and
 * exposes it through selectedTrip. One test restores and resumes the trip, the other declines and
 * expects it archived.
 */
package com.quanoria.android.apps.main

import android.app.Application
import android.os.Looper
import app.format.AlertDisplay
import app.format.TemperatureFormatter
import clock.ClockSource
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.unused
import com.quanoria.android.apps.uitrip.RecordingFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The map tab's "restore unfinished trip" dialog: a trip the service stored while recording, whose run
 * ended without finishing it, is offered on the map tab; restoring hands it back to the engine,
 * declining keeps it as a finished trip.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class RestoreTripTest {
    @get:Rule
    val recording = RecordingFixture()
    private val engine = recording.engine

    /** The map tab's view model as the component builds it, over the fixture's engine and store. */
    private fun mainViewModel() = MainViewModel(
        recording.preferences, recording.accountRepository, recording.locationRepository, recording.altitudeRepository,
        recording.servicesRepository, engine, ClockSource(15), recording.trips, recording.handler,
        unused<TemperatureFormatter>(), null, unused<AlertDisplay>(), recording.context,
    )

    /** Records two fixes, stores the trip as TripService's periodic save does, then the engine stops without finishing it. */
    private fun unfinishedTrip(): String {
        // The handler starts the trip; the engine turns active asynchronously, hence the wait.
        runBlocking { recording.handler.startTrip(false) }
        recording.waitFor("the trip to start") { engine.isTripActive }
        // The two points differ by 0.001 degrees of latitude, about 111 m, the distance asserted
        // after the restore.
        recording.feed(59.9000, 10.7500)
        recording.feed(59.9010, 10.7500)
        // Kept before endTrip so that it can be stored and its id returned.
        val trip = engine.activeTrip!!
        runBlocking {
            recording.trips.modifyTrip(trip, true)
            engine.endTrip()
        }
        // A string, so it compares with the restored trip's id and serves as the DAO key.
        return trip.trip.id.toString()
    }

    @Test
    fun anUnfinishedTripIsOfferedAndRestoringGoesOnRecordingIt() {
        val id = unfinishedTrip()
        val viewModel = mainViewModel()
        recording.waitFor("the restore offer") { viewModel.selectedTrip.value != null }
        // The offered trip is passed straight back to restore it.
        viewModel.restoreTrip(viewModel.selectedTrip.value)
        recording.waitFor("the engine to take the trip") { engine.isTripActive }
        // Restoring clears the offer.
        assertNull(viewModel.selectedTrip.value)
        val restored = engine.activeTrip!!
        assertEquals(id, restored.trip.id.toString())
        // stored as unfinished, it comes back paused with its points and distance
        assertEquals(TripState.PAUSED, restored.trip.state)
        assertEquals(2, restored.tripPoints.size)
        val distance = restored.trip.totalDistance
        // 0.001 degrees of latitude is about 111 m; the 1.5 m tolerance absorbs the geodesic
        // rounding.
        assertEquals(111f, distance, 1.5f)

        // The trip comes back paused, so it has to be resumed before a new point counts.
        runBlocking { recording.handler.resumeTrip() }
        recording.feed(59.9020, 10.7500)
        // A third point another 0.001 degrees north adds a point and about 111 m more.
        assertEquals(3, engine.activeTrip!!.tripPoints.size)
        assertEquals(distance + 111f, engine.activeTrip!!.trip.totalDistance, 1.5f)

        // while the engine records, the map tab offers nothing
        val later = mainViewModel()
        // Idling the main looper lets the new view model's startup check run before its offer is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(later.selectedTrip.value)
    }

    @Test
    fun decliningTheOfferKeepsTheTripAsAFinishedOne() {
        val id = unfinishedTrip()
        val viewModel = mainViewModel()
        recording.waitFor("the restore offer") { viewModel.selectedTrip.value != null }

        // Declining clears the offer at once; the archiving happens asynchronously.
        viewModel.discardTrip()
        assertNull(viewModel.selectedTrip.value)
        val dao = recording.database.getTripDao()
        // A missing row reads as null, which keeps the wait going until the row exists with
        // inProgress 0.
        recording.waitFor("the trip to be archived") { runBlocking { dao.getTripByTripId(id) }?.inProgress == 0 }
        assertTrue(runBlocking { recording.trips.getTripsInProgress() }.isEmpty())
        assertTrue(engine.activeTrip == null)
    }
}
