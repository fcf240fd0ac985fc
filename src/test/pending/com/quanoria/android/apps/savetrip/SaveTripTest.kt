package com.quanoria.android.apps.savetrip

import adconfig.AdvertConfig
import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import result.ErrorResult
import result.Result2
import result.SuccessResponse
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint2
import trip.TripWithData

/**
 * J11: a trip is recorded (TripHandler over the engine, GPS fixes from the phone), the save screen's
 * view model ends it and builds its preview, and "Save" stores it under the typed name (signed out:
 * locally), then goes on past the interstitial.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class SaveTripTest {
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

    @Test
    fun savingTheRecordedTripStoresItUnderTheTypedName() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val id = engine.activeTrip!!.trip.id.toString()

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

        val viewModel = SaveTripViewModel(preferences, engine, trips, handler, UnitFormatter(context), ClockSource(15), context)
        // The screen's view model ends the recording and shows the finished trip's preview.
        waitFor("the preview") { viewModel.tripData.value != null }
        assertEquals(null, engine.activeTrip)

        viewModel.onSave("Evening sail")
        waitFor("the save and the interstitial") { viewModel.recordingState.value }

        val saved = (runBlocking { trips.getTripWithDetails(id) } as SuccessResponse<TripWithData>).data
        assertEquals("Evening sail", saved.trip.name)
        assertEquals(TripState.HISTORY, saved.trip.state)
        assertEquals(2, saved.tripPoints.size)
    }
}
