package com.quanoria.android.apps.uitrip

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.context.ContextHolder
import app.format.CsvImportState
import app.format.ErrorAlerter
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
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
import com.quanoria.android.apps.main.MainViewModel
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
import com.quanoria.android.apps.uishare.ShareDataSource
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import preferences.UserPreferencesSerializer
import result.ErrorResult
import result.Result2
import result.SuccessResponse
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint2
import trip.TripWithData
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A trip recorded the way the app joins it: TripHandler starts the engine (TripFlowRepositoryImpl,
 * built with ProviderFactory branch 39's arguments) and TripService; positions come from the
 * phone's GPS (Robolectric's location manager); the notification's stop action ends and saves it.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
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
    private val locationRepository = LocationRepositoryImpl(
        SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
        BluetoothDataSource(context, Dispatchers.IO),
        nmeaParser,
        TcpClientImpl(Dispatchers.IO),
        Dispatchers.Unconfined,
    )
    private val soundPlayer = StartSoundPlayer(context)

    /**
     * The engine with ProviderFactory branch 39's sixteen arguments; the altitude and services
     * repositories (sensor and weather stacks, not in the build yet) give no data.
     */
    private val noAltitude = object : AltitudeRepositoryImplInterface {
        override fun getAverageAltitudeFlow() = emptyFlow<Altitude>()
    }
    private val noServices = object : ServicesRepository {
        override val allDataFlow = emptyFlow<app.lab.ServicesData>()
    }
    private val accountRepository =
        com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl(unused<AccountDataSource>(), preferences, unused<TripsCallback>())

    /**
     * The engine with ProviderFactory branch 39's sixteen arguments; the altitude and services
     * repositories (sensor and weather stacks, not in the build yet) give no data.
     */
    private val engine = TripFlowRepositoryImpl(
        locationRepository,
        noAltitude,
        accountRepository,
        preferences,
        BluetoothDataSource(context, Dispatchers.IO),
        noServices,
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
    private val alerter = ErrorAlerter()
    /** The map tab's view model as the component builds it, over the same engine and handler. */
    private val mainViewModel by lazy {
        MainViewModel(
            preferences,
            accountRepository,
            locationRepository,
            noAltitude,
            noServices,
            engine,
            ClockSource(15),
            trips,
            handler,
            UnitFormatter(context),
            ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15)),
            alerter,
            context,
        )
    }
    /** UnitFormatter (the formatter the DI binds) is not in the build yet: its MGRS converter is missing. */
    private val formatter = Proxy.newProxyInstance(
        TemperatureFormatter::class.java.classLoader, arrayOf(TemperatureFormatter::class.java)
    ) { _, method, args ->
        when (method.name) {
            "formatDuration" -> "${args[0]} ms"
            "formatDistance" -> "%.0f m".format(args[1] as Float)
            else -> null
        }
    } as TemperatureFormatter
    private val locationManager = context.getSystemService(LocationManager::class.java)

    @Before
    fun grant() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    /** TripService as the component injects it (TripServiceBase's lines), created and started. */
    private fun startedService(): TripService {
        val controller = Robolectric.buildService(TripService::class.java)
        controller.get().apply {
            tripFlowRepository = engine
            tripsRepository = trips
            preferences = this@TripRecordingTest.preferences
            appActivityData = ContextHolder(context)
            applicationType = "boat"
            display = formatter
            injected = true
        }
        return controller.create().startCommand(0, 1).get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
                // The GPS request's update interval has to pass between two fixes.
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

    private fun notificationText(service: TripService): String? =
        shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(2002)
            ?.extras?.getCharSequence("android.text")?.toString()

    @Test
    fun theMapTabsTripButtonStartsATripThatGrowsWithEachFixAndTheNotificationShowsItsDistance() {
        var opened = 0
        val nothingAsked = { error("no prompt expected") }
        mainViewModel.onTripButton(false, context, { opened++ }, nothingAsked, nothingAsked, nothingAsked)
        waitFor("the trip to start") { engine.isTripActive }
        assertEquals(1, opened)
        assertEquals(TripService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        val service = startedService()

        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val trip = engine.activeTrip!!.trip
        assertEquals(TripState.ACTIVE, trip.state)
        // 0.001 degree of latitude is about 111 m.
        assertEquals(111f, trip.totalDistance, 1.5f)

        val unit = runBlocking { preferences.getUnit() }
        val distance = formatter.formatDistance(unit, trip.totalDistance, null)
        waitFor("the notification") { notificationText(service)?.endsWith("| $distance") == true }
    }

    @Test
    fun theNotificationsStopActionEndsTheTripAndSavesItUnderTheTypedName() {
        runBlocking { handler.startTrip(false) }
        startedService()
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        val id = engine.activeTrip!!.trip.id.toString()

        val receiver = StopTrackingBroadcastReceiver().apply {
            tripHandler = handler
            tripsRepository = trips
        }
        context.registerReceiver(receiver, IntentFilter("stop.tracking"), Context.RECEIVER_NOT_EXPORTED)
        val stop = Intent("stop.tracking").setPackage(context.packageName)
        RemoteInput.addResultsToIntent(
            arrayOf(RemoteInput.Builder("key_stop_tracking").build()),
            stop,
            Bundle().apply { putCharSequence("key_stop_tracking", "Evening sail") }
        )
        context.sendBroadcast(stop)

        var saved: TripWithData? = null
        // The trip's row is written before its points: wait for the whole save.
        waitFor("the saved trip") {
            saved = (runBlocking { trips.getTripWithDetails(id) } as? SuccessResponse<TripWithData>)?.data
            saved?.tripPoints?.size == 2
        }
        assertEquals("Evening sail", saved!!.trip.name)
        assertEquals(TripState.HISTORY, saved!!.trip.state)
        assertEquals(2, saved!!.tripPoints.size)
        assertNull(engine.activeTrip)
        assertEquals(TripService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun aBatteryAtTwentyPercentPausesTheTripWhenTheSettingIsOn() {
        runBlocking {
            preferences.setLowBatteryEnabled(true)
            handler.startTrip(false)
        }
        val service = startedService()
        fun battery(level: Int) {
            context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level))
            idle()
            Thread.sleep(200)
            idle()
        }

        battery(21)
        assertEquals(TripState.ACTIVE, engine.activeTrip!!.trip.state)
        battery(20)
        waitFor("the pause") { engine.activeTrip!!.trip.state == TripState.PAUSED }
        waitFor("the paused notification") {
            notificationText(service) == context.getString(com.telvilor.coreui.R.string.paused_due_to_low_battery)
        }
        assertNotNull(engine.activeTrip)
        assertTrue(engine.isTripActive)
    }

    @Test
    fun theTripButtonAsksForWhatIsMissingInsteadOfStarting() {
        val asked = mutableListOf<String>()
        fun press() = mainViewModel.onTripButton(
            false, context, { asked += "opened" }, { asked += "data source" }, { asked += "location" }, { asked += "precise" }
        )
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        press()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        press()
        // A boat without GPS and without a fix from another source is asked for a data source first.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        press()
        idle()
        assertEquals(listOf("location", "precise", "data source"), asked)
        assertTrue(!engine.isTripActive)
    }

    @Test
    fun sosShowsTheRescueTextWithThePosition() {
        runBlocking {
            preferences.setSosText("Two aboard, engine failure")
            handler.startTrip(false)
        }
        feed(59.9000, 10.7500)
        alerter.activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val format = runBlocking { preferences.getCoordinatesFormat() }
        val position = UnitFormatter(context).formatLatitude(format, 59.9, 10.75)

        runBlocking { mainViewModel.runOnSos() }

        val shown = ShadowToast.getTextOfLatestToast()
        assertTrue(shown, shown.contains("Two aboard, engine failure\n$position, "))
    }
}
