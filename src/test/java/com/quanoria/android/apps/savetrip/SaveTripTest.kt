package com.quanoria.android.apps.savetrip

import adconfig.AdvertConfig
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.CsvImportState
import app.format.UnitFormatter
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.main.AdsSettings
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewer
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImplInterface
import com.quanoria.android.apps.coredataservices.ServicesRepository
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.datatrip.TripCallback as TripsCallback
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl
import com.quanoria.android.apps.datatrip.utils.StartSoundPlayer
import com.quanoria.android.apps.datatrip.utils.Utils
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
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import geo.GeoUtils
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import result.ErrorResponse
import result.ErrorResult
import result.Result2
import result.SuccessResponse
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint2
import trip.TripWithData

/**
 * J11: a trip is recorded (TripHandler over the engine, GPS fixes from the phone), the save screen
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

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15),
    )

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** What the trip server answers a signed-out user. */
    private val signedOutServer = object : TripEventMarker {
        override suspend fun getTrips(): Result2<List<Trip>> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun getTrip(id: String): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun addTrip(tripWithData: TripWithData): Result2<TripWithData> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun updateTrip(tripWithData: TripWithData): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun removeTrip(trip: Trip): Result2<Any?> = ErrorResult(CommonFailure.NotLoggedIn)
        override suspend fun uploadFile(file: File): Result2<String?> = ErrorResult(CommonFailure.NotLoggedIn)
    }

    /** ElevationAnalyzer (the GeoUtils the DI binds) is not in the build yet. */
    private val flatWater = object : GeoUtils {
        override fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?) =
            ElevationSummary(emptyList(), emptyList(), 0f, 0f, 0, 0, 0f, 0f, 0.0, 0, 0)

        override fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?) = analyze(tripPoints, totalTripDistance)
    }

    private val trips = TripsRepositoryImplementation(
        RoomTripsDataSource(database.getTripDao(), context),
        RoomTripPointsDataSource(database.getTripPointDao() as RouteDao),
        RoomTalvaRiaDataSource(database.getTalvaRiaDao() as TalvaRiaAdapters),
        RoomQuickRidesDataSource(database.getQuickTripDao() as TripDao),
        RoomPhotosDataSource(database.getPhotoDao() as LocationDao),
        RoomWaypointsDataSource(database.getWaypointDao() as WaypointAdapters),
        signedOutServer,
        Authenticator(preferences),
        preferences,
        flatWater,
        Dispatchers.IO,
    )

    private val converter = NmeaUnitsConverterImpl()
    private val nmeaParser = NmeaParserImpl(converter, Dispatchers.Unconfined)
    private val soundPlayer = StartSoundPlayer(context)

    /** The recording engine with ProviderFactory branch 39's arguments; no altitude or services data. */
    private val engine = TripFlowRepositoryImpl(
        LocationRepositoryImpl(
            SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
            BluetoothDataSource(context, Dispatchers.IO),
            nmeaParser,
            TcpClientImpl(Dispatchers.IO),
            Dispatchers.Unconfined,
        ),
        object : AltitudeRepositoryImplInterface {
            override fun getAverageAltitudeFlow() = emptyFlow<Altitude>()
        },
        com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl(unused<AccountDataSource>(), preferences, unused<TripsCallback>()),
        preferences,
        BluetoothDataSource(context, Dispatchers.IO),
        object : ServicesRepository {
            override val allDataFlow = emptyFlow<app.lab.ServicesData>()
        },
        signedOutServer,
        BLEServicesRepository(BLERepository(context, Dispatchers.IO), BikeSpeedAndCadenceDataSource(Dispatchers.IO), Dispatchers.IO),
        nmeaParser,
        flatWater,
        Utils(),
        AudioCuesUtilsImpl(preferences, soundPlayer),
        soundPlayer,
        CsvImportState(),
        Dispatchers.Default,
        context,
    )
    private val handler = TripHandler(engine, context)
    private val locationManager = context.getSystemService(LocationManager::class.java)

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    /** Waits until [condition] holds, running the main looper (and its clock) meanwhile. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    /** Feeds one GPS fix until the active trip has taken it as its next point. */
    private fun feed(latitude: Double, longitude: Double) {
        val before = engine.activeTrip!!.tripPoints.size
        waitFor("the fix at $latitude") {
            if (engine.activeTrip!!.tripPoints.size == before) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    this.latitude = latitude
                    this.longitude = longitude
                    speed = 3f
                    time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
            }
            engine.activeTrip!!.tripPoints.size > before
        }
    }

    private lateinit var viewModel: SaveTripViewModel

    /** Records a trip of two fixes and opens the save screen on it; returns the trip's id. */
    private fun recordAndOpenTheSaveScreen(onDismiss: () -> Unit): String {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val id = engine.activeTrip!!.trip.id.toString()

        viewModel = SaveTripViewModel(preferences, engine, trips, handler, UnitFormatter(context), ClockSource(15), context)
        compose.setContent { SaveTripRoute(PermissionsHandlerImpl(), onDismiss, viewModel = viewModel) }
        // The screen's view model ends the recording and shows the finished trip's preview.
        waitFor("the preview") { viewModel.tripData.value != null }
        assertEquals(null, engine.activeTrip)
        return id
    }

    @Test
    fun savingTheRecordedTripStoresItUnderTheTypedNameAndType() {
        // The interstitial shown after the save (the stand-in SDK fails its load, so the screen goes on).
        val lifecycleManager = LifecycleManagerImpl(context)
        LifecycleManagerImpl.instance = lifecycleManager
        context.registerActivityLifecycleCallbacks(lifecycleManager)
        AdvertHelper.settings = AdsSettings(AdvertViewer.Mode.Release, AdvertConfig(0).run {
            interstitialId = "interstitial"
            build()
        })
        AdvertHelper.adsInitialized.set(true)
        AdvertHelper.adsManager = AdvertViewerImpl()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        var dismissed = false
        val id = recordAndOpenTheSaveScreen { dismissed = true }
        compose.onNode(hasSetTextAction()).performTextInput("Evening sail")
        compose.onNodeWithText("TYPE").performClick()
        compose.onNodeWithText("Cycling").performClick()
        compose.onNodeWithText("Save activity").performClick()
        waitFor("the save and the interstitial") { viewModel.recordingState.value }
        waitFor("the screen to close") { dismissed }

        val saved = (runBlocking { trips.getTripWithDetails(id) } as SuccessResponse<TripWithData>).data
        assertEquals("Evening sail", saved.trip.name)
        assertEquals(ActivityType.CYCLING, saved.trip.activityType)
        assertEquals(TripState.HISTORY, saved.trip.state)
        assertEquals(2, saved.tripPoints.size)
    }

    @Test
    fun discardingTheRecordedTripLeavesNothing() {
        var dismissed = false
        val id = recordAndOpenTheSaveScreen { dismissed = true }
        compose.onNodeWithText("DISCARD").performClick()
        compose.onNodeWithText("OK").performClick()
        waitFor("the discard") { viewModel.recordingState.value }
        waitFor("the screen to close") { dismissed }

        assertTrue(runBlocking { trips.getTripWithDetails(id) } is ErrorResponse<*>)
    }
}
