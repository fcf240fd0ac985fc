package com.quanoria.android.apps.activities

import adconfig.AdvertConfig
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.filter.CustomTimeSpan
import app.filter.DateFilterAll
import app.format.UnitFormatter
import app.prefs.holder.PrefsHolder
import billinglib.BillingLibrary
import clock.ClockSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl
import com.quanoria.android.apps.datatrip.BillingRepositoryImpl
import com.quanoria.android.apps.datatrip.ExportFileManager
import com.quanoria.android.apps.datatrip.TripXmlExporter
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import model.ActivityFilterState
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
 * The activities list over the trips repository as ProviderFactory branch 0 builds it (Room in
 * memory, the settings store, a signed-out server), the view model as ComponentProvider case 0 builds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ActivitiesViewModelTest {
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
    private lateinit var viewModel: ActivitiesViewModel
    private val processJob: Job get() = ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job
    private lateinit var processObservers: List<Job>

    @Before
    fun setUp() {
        // As TrackerApp starts them: the process lifecycle, billing (no Play Store here, so unpaid) and the ads manager.
        // They watch the process lifecycle from its scope, which must stay on the real main thread (the
        // lifecycle allows no other), so they start before the view model's main dispatcher is swapped.
        val before = processJob.children.toSet()
        LifecycleManagerImpl.instance = LifecycleManagerImpl(context as android.app.Application)
        BillingLibrary.instance = BillingLibrary(2)
        BillingControllerImpl.instance = BillingControllerImpl { null }
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run { build() })
        AdvertHelper.adsManager = AdvertViewerImpl()
        processObservers = processJob.children.filter { it !in before }.toList()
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
        viewModel = ActivitiesViewModel(
            repository, BillingRepositoryImpl(), TripXmlExporter(flatWater), ExportFileManager(context), null,
            preferences, UnitFormatter(context), context,
        )
    }

    @After
    fun tearDown() {
        database.close()
        scope.cancel()
        Dispatchers.resetMain()
        // The process lifecycle outlives the test: stop its watchers started here (on the main thread).
        processObservers.forEach { it.cancel() }
        AdvertHelper.adsManager = null
        AdvertHelper.settings = null
        BillingControllerImpl.instance = null
        BillingLibrary.instance = null
        LifecycleManagerImpl.instance = null
    }

    private fun trip(name: String, day: Date, type: ActivityType) = TripWithData(
        Trip(
            UUID.randomUUID(), 0, name, false, day, day, type, 120_000, 0, 300f,
            0f, 0f, 1f, 2f, 0f, 1f, 3f, TripState.HISTORY, null, false,
        ),
        emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList(),
    )

    /** Waits until the list shows exactly [titles] (in any order). */
    private fun awaitTitles(vararg titles: String) = runBlocking {
        withTimeout(10_000) {
            viewModel.activitiesUiState.first { state ->
                state is ContentData && state.activities.map { (it as model.ActivityUiState).title }.toSet() == titles.toSet()
            }
        }
    }

    @Test
    fun storedTripsAreListedFilteredByDateRangeAndDeleted() {
        val lastYear = trip("Lagoon", Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000), ActivityType.BOAT)
        val today = trip("Bay", Date(), ActivityType.KAYAKING)
        runBlocking {
            repository.addTrip(lastYear, true)
            repository.addTrip(today, true)
        }
        awaitTitles("Lagoon", "Bay")

        // A custom range around last year's trip keeps only that one; the type list is ignored in the boat app.
        val from = lastYear.trip.date.time - 1_000
        viewModel.onSetFilters(ActivityFilterState(mutableListOf(ActivityType.KAYAKING), CustomTimeSpan(from, from + 2_000)))
        awaitTitles("Lagoon")
        viewModel.onSetFilters(ActivityFilterState(mutableListOf(ActivityType.BOAT), app.filter.DateFilterThisYear))
        awaitTitles("Bay")
        viewModel.onSetFilters(ActivityFilterState(ActivityType.entries.toMutableList(), DateFilterAll))
        awaitTitles("Lagoon", "Bay")

        val card = runBlocking {
            (viewModel.activitiesUiState.first { it is ContentData } as ContentData).activities
                .map { it as model.ActivityUiState }.single { it.title == "Bay" }
        }
        viewModel.delete(card)
        awaitTitles("Lagoon")
    }

    @Test
    fun theRepositoryFiltersByActivityType() {
        runBlocking {
            repository.addTrip(trip("Sail", Date(), ActivityType.BOAT), true)
            repository.addTrip(trip("Paddle", Date(), ActivityType.KAYAKING), true)
            repository.updateFilters(app.filter.Filters(listOf(ActivityType.KAYAKING), DateFilterAll))
            val names = withTimeout(10_000) {
                repository.tripsWithFilters.first { list -> list.size == 1 }.map { it.trip.name }
            }
            assertEquals(listOf("Paddle"), names)
        }
    }
}
