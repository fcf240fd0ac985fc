/*
 * Stores trips and trip points in an in-memory AppDatabase through RoomTripsDataSource and
 * RoomTripPointsDataSource. The first test covers adding a trip and its points, reading them back,
 * renaming through the DAO and deleting. The second test covers the date-range filter's edges and
 * its ordering. Each test gets a new database, which is closed after it.
 */
package com.quanoria.android.apps.roomtrip

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapper.toRoomTrip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.Trip
import trip.TripPoint
import java.util.Date
import java.util.UUID

/** Trips stored through the Room database boat_db is built from (AppDatabase, its DAOs, the data sources). */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TripsStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val trips = RoomTripsDataSource(database.getTripDao(), context)
    /**
     * The point DAO is cast to RouteDao, the type the points data source takes.
     */
    private val points = RoomTripPointsDataSource(database.getTripPointDao() as RouteDao)

    @After
    fun close() = database.close()

    /**
     * Every trip gets 7 as its second field, the same value passed first to getTripsWithFilters
     * below.
     */
    private fun trip(date: Long, name: String = "Lake", state: TripState = TripState.HISTORY) = Trip(
        UUID.randomUUID(), 7, name, false, Date(date), Date(date), ActivityType.BOAT, 60_000, 0, 1200f,
        0f, 0f, 5f, 9f, 0f, 1f, 3f, state, null, false,
    )

    /**
     * The latitude is 45.0 + id, so point 1 is at 46.0; its time and distance both grow with id.
     */
    private fun point(tripId: UUID, id: Long) = TripPoint(
        id, tripId, null, Date(1000 * id), 1000 * id, 45.0 + id, 13.0, 2f, 4f, 10f * id,
        photos = emptyList(), horizontalAccuracy = 3f, verticalAccuracy = null, totalDistance = 10f * id,
    )

    @Test
    fun tripIsAddedReadBackWithItsPointsUpdatedAndDeleted() = runBlocking {
        val saved = trip(1_000)
        trips.addTrip(saved)
        points.addTripPoints(listOf(point(saved.id, 1), point(saved.id, 2)))

        // The trip read back is compared with geoData set to null.
        assertEquals(saved, trips.getTrip(saved.id.toString())?.copy(geoData = null))
        // first() takes the flow's current list; the points come back in id order.
        assertEquals(listOf(1L, 2L), points.getTripPointsForTrip(saved.id).first().map { it.id })
        assertEquals(46.0, points.getTripPointsForTrip(saved.id).first().first().latitude, 0.0)

        // The rename goes through the DAO directly, after mapping with toRoomTrip.
        database.getTripDao().update(saved.copy(name = "Renamed").toRoomTrip())
        assertEquals("Renamed", trips.getTrip(saved.id.toString())?.name)

        // After the delete, getTrip returns null instead of throwing.
        database.getTripDao().deleteByTripId(saved.id.toString())
        assertNull(trips.getTrip(saved.id.toString()))
    }

    @Test
    fun dateRangeIncludesBothEdgesAndSkipsTripsInProgress() = runBlocking {
        val before = trip(999)
        val from = trip(1_000)
        val to = trip(2_000)
        val after = trip(2_001)
        val ongoing = trip(1_500, state = TripState.ACTIVE)
        // Trips are stored at 999, 1000, 2000 and 2001, plus an ACTIVE trip at 1500 inside the
        // range.
        listOf(before, from, to, after, ongoing).forEach { trips.addTrip(it) }

        val found = trips.getTripsWithFilters(7, null, 1_000, 2_000)

        // Both edges are included, newest first (2000 before 1000), and the ACTIVE trip is left
        // out even though its date is in range.
        assertEquals(listOf(to.id, from.id), found.map { it.id })
        // A range whose start is after its end finds nothing.
        assertEquals(0, trips.getTripsWithFilters(7, null, 2_000, 1_000).size)
    }
}
