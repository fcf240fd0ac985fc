package com.quanoria.android.apps.progress.monthcalendar

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import calendar.MonthCalendarData
import java.time.YearMonth
import java.util.Calendar
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.networktrip.TripEventMarker
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomtrip.RoomPhotosDataSource
import com.quanoria.android.apps.roomtrip.RoomQuickRidesDataSource
import com.quanoria.android.apps.roomtrip.RoomTalvaRiaDataSource
import com.quanoria.android.apps.roomtrip.RoomTripPointsDataSource
import com.quanoria.android.apps.roomtrip.RoomTripsDataSource
import com.quanoria.android.apps.roomtrip.RoomWaypointsDataSource
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import com.quanoria.android.apps.roomtrip.dao.RouteDao
import com.quanoria.android.apps.roomtrip.dao.TalvaRiaAdapters
import com.quanoria.android.apps.roomtrip.dao.TripDao
import com.quanoria.android.apps.roomtrip.dao.WaypointAdapters
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import geo.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import result.ErrorResult
import result.Result2
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint2
import trip.TripWithData
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * The progress tab's month calendar over the trips repository as ProviderFactory branch 0 builds
 * it (Room in memory, the settings store, a signed-out server).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MonthCalendarViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15),
    )
    private val signedOutServer = object : TripEventMarker {
        override suspend fun getTrips(): Result2<List<Trip>> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun getTrip(id: String): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun addTrip(tripWithData: TripWithData): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun updateTrip(tripWithData: TripWithData): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun removeTrip(trip: Trip): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun uploadFile(file: File): Result2<String?> = ErrorResult(CommonFailure.NotLoggedIn)
    }
    private val flatWater = object : GeoUtils {
        override fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?) =
            ElevationSummary(emptyList(), emptyList(), 0f, 0f, 0, 0, 0f, 0f, 0.0, 0, 0)

        override fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?) = analyze(tripPoints, totalTripDistance)
    }
    private lateinit var repository: TripsRepositoryImplementation
    private lateinit var viewModel: MonthCalendarViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
        repository = TripsRepositoryImplementation(
            RoomTripsDataSource(database.getTripDao(), context),
            RoomTripPointsDataSource(database.getTripPointDao() as RouteDao),
            RoomTalvaRiaDataSource(database.getTalvaRiaDao() as TalvaRiaAdapters),
            RoomQuickRidesDataSource(database.getQuickTripDao() as TripDao),
            RoomPhotosDataSource(database.getPhotoDao() as LocationDao),
            RoomWaypointsDataSource(database.getWaypointDao() as WaypointAdapters),
            signedOutServer, Authenticator(preferences), preferences, flatWater, Dispatchers.IO,
        )
        viewModel = MonthCalendarViewModel(repository)
    }

    @After
    fun tearDown() {
        database.close()
        scope.cancel()
        Dispatchers.resetMain()
    }

    private fun trip(day: Date, type: ActivityType, meters: Float) = TripWithData(
        Trip(
            UUID.randomUUID(), 0, type.name, false, day, day, type, 120_000, 0, meters,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        ),
        emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList(),
    )

    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.time

    @Test
    fun storedTripsAreGroupedByMonthAndDayForTheCalendar() {
        runBlocking {
            repository.addTrip(trip(date(2024, 3, 5), ActivityType.BOAT, 1000f), true)
            repository.addTrip(trip(date(2024, 3, 5), ActivityType.KAYAKING, 500f), true)
            repository.addTrip(trip(date(2024, 4, 1), ActivityType.BOAT, 800f), true)
        }

        // Before the mend the calendar stayed on its loading state whatever the trips were.
        val calendar = runBlocking {
            withTimeout(10_000) {
                viewModel.uiState.first { it is MonthCalendarContent && it.data.activities.size == 2 }
            }
        } as MonthCalendarContent
        val data: MonthCalendarData = calendar.data
        assertEquals(YearMonth.now(), data.value)
        assertEquals(setOf(ActivityType.BOAT, ActivityType.KAYAKING), data.activities[YearMonth.of(2024, 3)]!![5]!!.toSet())
        assertEquals(mapOf(1 to listOf(ActivityType.BOAT)), data.activities[YearMonth.of(2024, 4)])
    }
}
