package com.quanoria.android.apps.activitydetailssegmentdetails

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.UnitFormatter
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
import com.quanoria.android.apps.datatrip.utils.ElevationAnalyzer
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import result.ErrorResult
import result.Result2
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.io.File
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import D6.errorMessage

/**
 * The details of one segment of a stored trip (J20), over the trips repository as ProviderFactory
 * builds it (Room in memory, the settings store, a signed-out server, the elevation analyzer).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SegmentDetailsViewModelTest {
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
            signedOutServer, Authenticator(preferences), preferences, ElevationAnalyzer(), Dispatchers.IO,
        )
    }

    @After
    fun tearDown() {
        database.close()
        scope.cancel()
        Dispatchers.resetMain()
    }

    /** A stored trip 21 points long: down 100 m to point 11, then back up 100 m to point 21. */
    private fun storeRidgeTrip(): UUID {
        val id = UUID.randomUUID()
        val start = System.currentTimeMillis() - 3_600_000
        val points = (0..20L).map { i ->
            val altitude = if (i <= 10) 200f - 10 * i else 100f + 10 * (i - 10)
            TripPoint(i + 1, id, null, Date(start + i * 60_000), i * 60_000, 45.0, 7.0 + i * 0.0006, altitude, 1f, 50f, null, emptyList(), 3f, 3f, 0f)
        }
        runBlocking {
            repository.addTrip(
                TripWithData(
                    Trip(id, 0, "Ridge", false, Date(start), Date(start), ActivityType.SKIING, 1_200_000, 0, 1000f, 100f, 0f, 1f, 2f, 0f, 100f, 200f, TripState.HISTORY, null, false),
                    points, emptyList(), emptyList(), emptyList<Any>(), emptyList(),
                ),
                true,
            )
        }
        return id
    }

    private fun viewModel(id: UUID, tripPointId: Long) = SegmentDetailsViewModel(
        context, SavedStateHandle(mapOf("tripId" to id.toString(), "tripPointId" to tripPointId)), UnitFormatter(context),
        repository, preferences, AccountRepositoryImpl(unused<AccountDataSource>(), preferences, repository as TripCallback),
    )

    private fun awaitState(viewModel: SegmentDetailsViewModel, accept: (SegmentDetailsState) -> Boolean) =
        runBlocking { withTimeout(10_000) { viewModel.uiState.first { it !is Loading && accept(it) } } }

    @Test
    fun theRunFromTheFirstPointShowsOnlyItsOwnPointsAndTheSelectedOne() {
        val id = storeRidgeTrip()
        val viewModel = viewModel(id, 1)

        val run = (awaitState(viewModel) { true } as SegmentDetailsContent).data
        // The run is points 1 to 11: the map route and the elevation chart hold only those.
        assertEquals(11, run.mapRouteData.b.size)
        assertEquals(11, run.chartData.data.size)
        assertEquals(ChartMode.ELEVATION_OVER_DISTANCE, run.chartData.chartMode)
        assertEquals(200f, run.chartData.data.first().value)
        assertEquals(100f, run.chartData.data.last().value)
        assertEquals(TripSummaryLayouts.summaryLayout.downhillItemTypes.size, run.data.size)

        viewModel.selectedPoint.value = 5
        val selected = (awaitState(viewModel) { (it as? SegmentDetailsContent)?.data?.selectedTripPoint != null } as SegmentDetailsContent).data
        assertEquals(Pair(45.0, 7.0 + 4 * 0.0006), selected.selectedTripPoint)
    }

    @Test
    fun aPointThatStartsNoSegmentIsNotFound() {
        val id = storeRidgeTrip()

        val state = awaitState(viewModel(id, 5)) { true }
        assertTrue(state is Error)
        assertEquals(errorMessage(CommonFailure.NotFound), (state as Error).description)
    }
}
