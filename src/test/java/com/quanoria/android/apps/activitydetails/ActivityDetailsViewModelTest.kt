package com.quanoria.android.apps.activitydetails

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.UnitFormatter
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.datatrip.TripCallback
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
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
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
import trip.QuickRide
import trip.TripPoint
import trip.Trip
import trip.TripPoint2
import trip.TripWithData
import java.io.File
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID

/**
 * The details screen of a stored trip (J18), over the trips repository as ProviderFactory branch 0
 * builds it (Room in memory, the settings store, a signed-out server), the view model as
 * ComponentProvider case 2 builds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ActivityDetailsViewModelTest {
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

    // The signed-out account is read from the settings store; nothing here asks the account server.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    private lateinit var repository: TripsRepositoryImplementation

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
    }

    @After
    fun tearDown() {
        database.close()
        scope.cancel()
        Dispatchers.resetMain()
    }

    @Test
    fun aStoredTripsDetailsShowItsValuesAsTheFormatterGivesThem() {
        val id = UUID.randomUUID()
        val start = System.currentTimeMillis() - 3_600_000
        // Three points over 90 minutes, 2.5 km in all.
        val points = listOf(0L, 45L, 90L).mapIndexed { i, minutes ->
            TripPoint(i + 1L, id, null, Date(start + minutes * 60_000), minutes * 60_000, 45.0, 7.0 + i * 0.01, 3f, 2f + i, 1250f * i, null, emptyList(), 3f, 3f, 0f)
        }
        val stored = TripWithData(
            Trip(id, 0, "Bay", false, Date(start), Date(start), ActivityType.BOAT, 5_400_000, 0, 2500f, 0f, 0f, 1.5f, 4f, 0f, 3f, 3f, TripState.HISTORY, null, false),
            points, listOf(QuickRide(1, id, 61_000, 1500f, 5f, 3f, false)), emptyList(), emptyList<Any>(), emptyList(),
        )
        runBlocking { repository.addTrip(stored, true) }
        val display = UnitFormatter(context)
        val viewModel = ActivityDetailsViewModel(
            repository, flatWater, AccountRepositoryImpl(unused<AccountDataSource>(), preferences, repository as TripCallback), preferences,
            TripXmlExporter(flatWater), ExportFileManager(context), ShareDataSource(display, preferences, context, Dispatchers.IO, ClockSource(15)),
            display, context, SavedStateHandle(mapOf("tripId" to id.toString())),
        )

        val details = runBlocking { withTimeout(10_000) { viewModel.activityDetailsUiStateStream.first { it is Content } } as Content }.data
        val expected = runBlocking {
            TripSummaryLayouts.summaryLayout.detailsData.map {
                display.formatDataItem(it, details.domain, preferences.getDistanceUnit(), preferences.getSpeedUnit(), preferences.getElevationUnit(), preferences.getBoatDistanceUnit(), preferences.getBoatSpeedUnit())
            }
        }
        assertEquals("Bay", details.name)
        assertEquals(listOf(1L, 2L, 3L), details.domain.tripPoints.map { it.id })
        assertEquals(expected, details.cardData)
        // The time span runs from the trip's start to its last point: 1 h 30 min.
        assertEquals(true, details.timeSpan.endsWith("(1 h 30 min)"))
        assertEquals("1", details.quickRidesData!!.first().value)
        assertEquals(3, details.chartData.data.size)
    }
}
