/*
 * Exercises the trips repository from TripsFixture on one recorded boat trip. The trip has three
 * points, a photo on the second point, one quick ride, one waypoint and one boat log. The tests
 * cover saving twice and then removing, saving while the server refuses, and concurrent saves
 * through modifyTrip and addTrip. Each test checks the rows left in the fixture's Room database
 * afterwards.
 */
package com.quanoria.android.apps.datatrip

import boat.BoatServicesStatus
import boat.TalvaRia
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.SuccessResponse
import trip.Photo
import trip.QuickRide
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import trip.Waypoint
import java.util.Date
import java.util.UUID
import org.junit.Rule
import com.quanoria.android.apps.uitrip.TripsFixture

/**
 * The trips repository as ProviderFactory branch 0 builds it: the Room data sources over boat_db,
 * the settings store and the authenticator; signed out, so the server answers NotLoggedIn.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TripsRepositoryImplementationTest {
    @get:Rule
    val fixture = TripsFixture()
    private val repository = fixture.trips

    /**
     * Builds an ACTIVE trip. Point n is dated n·1000 ms, lies n/1000° north of 45° and has a
     * running distance of 10·n, and only point 2 carries the photo.
     */
    private fun recordedTrip(): TripWithData {
        val id = UUID.randomUUID()
        val trip = Trip(
            id, 0, "Bay", false, Date(1_000), Date(1_000), ActivityType.BOAT, 120_000, 0, 30f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.ACTIVE, null, false,
        )
        val photo = Photo(1, "photo-1", id.toString(), 2, "/sdcard/p1.jpg", null, false)
        val points = (1L..3L).map { n ->
            TripPoint(
                n, id, null, Date(1_000 * n), 1_000 * n, 45.0 + n / 1000.0, 13.0, 2f, 1f, 10f * n,
                photos = if (n == 2L) listOf(photo) else emptyList(), horizontalAccuracy = 3f,
                verticalAccuracy = null, totalDistance = 10f * n,
            )
        }
        val rides = listOf(QuickRide(1, id, 60_000, 20f, 2f, 1f, false))
        val waypoints = listOf(Waypoint(0, id, "Buoy", 2, Date(2_000), 45.002, 13.0, 1f))
        val logs = listOf(
            TalvaRia(
                UUID.randomUUID(), id, Date(1_500), 45.001, 13.0, "Left the harbour", null, 1_500, 10f,
                BoatServicesStatus(true, 1_500, ""), null,
            )
        )
        return TripWithData(trip, points, rides, waypoints, emptyList<Any>(), logs)
    }

    @Test
    fun savingATripAgainKeepsOneCopyOfEachRowAndRemoveDeletesThemAll() = runBlocking {
        val recorded = recordedTrip()
        repository.addTrip(recorded, true)
        // The second save of the same rows must replace them, not add to them, which the counts
        // below check.
        repository.addTrip(recorded, true)

        val stored = repository.getTripWithData(repository.getAllTripsFlow().first().single())!!
        // The stored trip is in HISTORY although it was recorded as ACTIVE, so addTrip stores it
        // as finished.
        assertEquals(TripState.HISTORY, stored.trip.state)
        assertEquals(listOf(1L, 2L, 3L), stored.tripPoints.map { it.id })
        assertEquals(listOf("photo-1"), stored.tripPoints[1].photos.map { it.photoId })
        assertEquals(1, stored.quickRides.size)
        assertEquals(listOf("Buoy"), stored.waypoints.map { it.description })
        assertEquals(listOf("Left the harbour"), stored.boatLogs.map { it.notes })

        repository.removeTrip(recorded)

        // Every child table is then queried by the trip id string, so removeTrip must delete
        // points, photos, quick rides, waypoints and logs as well as the trip row.
        val tripId = recorded.trip.id.toString()
        assertTrue(repository.getAllTripsFlow().first().isEmpty())
        assertTrue(fixture.database.getTripPointDao().getTripPointsForTripRx(tripId).first().isEmpty())
        assertTrue(fixture.database.getPhotoDao().getPhotosForTrip(tripId).isEmpty())
        assertTrue(fixture.database.getQuickTripDao().getQuickTripsFlow(tripId).first().isEmpty())
        assertTrue(fixture.database.getWaypointDao().getWaypointsFlow(tripId).first().isEmpty())
        assertTrue(fixture.database.getTalvaRiaDao().getBoatLogsFlow(tripId).first().isEmpty())
    }

    @Test
    fun aTripTheServerRefusesIsStillSavedLocallyAndReadBackWithItsDetails() = runBlocking {
        val recorded = recordedTrip()

        // The signed-out server refuses the trip, yet the result must still be a success because
        // the local save went through.
        val saved = repository.addTrip(recorded, false)

        assertTrue(saved is SuccessResponse)
        val details = repository.getTripWithDetails(recorded.trip.id.toString())
        assertTrue(details is SuccessResponse)
        details as SuccessResponse
        assertEquals("Bay", details.data.trip.name)
        assertEquals(3, details.data.tripPoints.size)
        // The details read back from the local rows must come with map bounds.
        assertTrue(details.data.trip.mapBounds != null)
    }

    @Test
    fun theServicesPeriodicSaveAndTheSaveActionAtOnceLeaveOneCopyOfEachRow() = runBlocking {
        val recorded = recordedTrip()
        // Fifty rounds in which modifyTrip and addTrip run on IO threads at the same time. Any
        // doubled child rows would push the counts below past one and three.
        repeat(50) {
            listOf(
                async(Dispatchers.IO) { repository.modifyTrip(recorded, true) },
                async(Dispatchers.IO) { repository.addTrip(recorded, false) },
            ).awaitAll()
        }

        val stored = repository.getTripWithData(repository.getAllTripsFlow().first().single())!!
        assertEquals(1, stored.waypoints.size)
        assertEquals(1, stored.quickRides.size)
        assertEquals(3, stored.tripPoints.size)
    }
}
