/*
 * Imports a three-point GPX track through HistoryViewModel, then checks the stored trip's name,
 * its point latitudes and its start date. The test builds its own setup: an in-memory Room
 * database, a TrackerDataStore over a DataStore file and shared preferences, a server that answers
 * every call with NotLoggedIn, and a GeoUtils that returns an empty elevation summary. setUp wires
 * all of these into TripsRepositoryImplementation. The view model gets an AccountRepositoryImpl
 * whose account source is a proxy that throws on any call. tearDown clears the view models before
 * it closes the database and cancels the DataStore scope.
 */
package com.quanoria.android.apps.history

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import app.format.AlertDisplay
import app.format.UnitFormatter
import com.quanoria.android.apps.datatrip.TripXmlExporter
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.networktrip.TripEventMarker
import com.quanoria.android.apps.resetMainAfter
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
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import geo.GeoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import java.lang.reflect.Proxy

/**
 * Importing a GPX file into the history, over the trips repository as ProviderFactory branch
 * 0 builds it (Room in memory, the settings store, a signed-out server), the view model as
 * ComponentProvider case 14 builds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class HistoryImportTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The scope runs the DataStore; SupervisorJob keeps one failed child from cancelling its
     * siblings, and tearDown cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * allowMainThreadQueries lets the runBlocking calls in the test reach Room from the test
     * thread without Room's main-thread check rejecting them.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Settings come from a protobuf DataStore running on scope, plus the settings-test shared
     * preferences.
     */
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15),
    )
    /**
     * Every call returns ErrorResult(NotLoggedIn) and none throws, so the repository sees failed
     * results rather than exceptions.
     */
    private val signedOutServer = object : TripEventMarker {
        override suspend fun getTrips(): Result2<List<Trip>> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun getTrip(id: String): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun addTrip(tripWithData: TripWithData): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun updateTrip(tripWithData: TripWithData): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun removeTrip(trip: Trip): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun uploadFile(file: File): Result2<String?> = ErrorResult(CommonFailure.NotLoggedIn)
    }
    /**
     * Zero elevation totals and empty lists, whatever points are passed in.
     */
    private val flatWater = object : GeoUtils {
        override fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?) =
            ElevationSummary(emptyList(), emptyList(), 0f, 0f, 0, 0, 0f, 0f, 0.0, 0, 0)

        override fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?) = analyze(tripPoints, totalTripDistance)
    }

    // The signed-out account is read from the settings store; nothing here asks the account server.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    /**
     * lateinit because it is built in setUp, after Main has been set.
     */
    private lateinit var repository: TripsRepositoryImplementation

    /** The view models the test builds, cleared as a screen's store clears them. */
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        // Main is set before the repository and the view model exist, so anything they launch on
        // Main runs on the single worker.
        Dispatchers.setMain(Dispatchers.IO.limitedParallelism(1))
        // Each DAO is cast to the type its Room data source takes; a cast that does not hold
        // throws ClassCastException here, before the test body runs.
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
        // The view models are cleared first, which cancels their coroutines while Room is still
        // open; then the database closes and the scope is cancelled last.
        resetMainAfter(viewModels)
        database.close()
        scope.cancel()
    }

    @Test
    fun aGpxTrackImportsAsAFinishedTripWithItsPoints() {
        // Three trackpoints a minute apart, with elevations 3, 3 and 4, in the GPX 1.1 namespace.
        val gpx = File(context.cacheDir, "harbour.gpx")
        gpx.writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
            |<gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
            |<trk><name>Harbour</name><trkseg>
            |<trkpt lat="45.0" lon="7.0"><ele>3</ele><time>2024-05-01T10:00:00Z</time></trkpt>
            |<trkpt lat="45.001" lon="7.001"><ele>3</ele><time>2024-05-01T10:01:00Z</time></trkpt>
            |<trkpt lat="45.002" lon="7.002"><ele>4</ele><time>2024-05-01T10:02:00Z</time></trkpt>
            |</trkseg></trk>
            |</gpx>""".trimMargin()
        )
        val viewModel = HistoryViewModel(
            AccountRepositoryImpl(unused<AccountDataSource>(), preferences, repository as TripCallback), TripXmlExporter(flatWater),
            repository, preferences, unused<AlertDisplay>(), UnitFormatter(context), context,
        ).also { viewModels.put("history", it) }

        // false selects the GPX reader rather than the KML one.
        viewModel.import(Uri.fromFile(gpx), false)
        // the trip row is stored before its points: wait for the whole import
        assertEquals(ImportResult.Success, runBlocking { withTimeout(10_000) { viewModel.importStatus.first { it != null } } })

        val imported = runBlocking {
            // The list is awaited until it is non-empty and must hold exactly one trip; single
            // throws otherwise.
            withTimeout(10_000) { repository.getAllTripsFlow().first { it.isNotEmpty() } }.single()
        }
        // The trip's name comes from the track's name element.
        assertEquals("Harbour", imported.name)
        // !! fails the test if the stored trip comes back without its data.
        val points = runBlocking { repository.getTripWithData(imported)!!.tripPoints }
        assertEquals(listOf(45.0, 45.001, 45.002), points.map { it.latitude })
        // the trip starts at its first point, not at the import
        assertEquals(points.first().date, imported.date)
    }
}
