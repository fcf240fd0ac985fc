package com.quanoria.android.apps.sytavia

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

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.t_2
import app.navigation.HistoryData
import com.quanoria.android.apps.corelocation.PermissionsHandlerImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.uitrip.TripHandler
import com.quanoria.android.apps.uitrip.TripService
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import com.quanoria.android.barometer.databluetooth.BleAppRepository
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.flowOf
import org.junit.Rule
import boat.AnchorChecklistItem
import boat.Sailboat

/**
 * The ongoing trip's dashboard as the NavHost opens it (SytaViaRoute with the SytaViaViewModel the
 * component builds), over the recording engine wired as ProviderFactory wires it (see
 * TripRecordingTest): positions come from the phone's GPS (Robolectric's location manager).
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class OngoingTripTest {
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
    private val locationRepository = LocationRepositoryImpl(
        SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
        BluetoothDataSource(context, Dispatchers.IO),
        nmeaParser,
        TcpClientImpl(Dispatchers.IO),
        Dispatchers.Unconfined,
    )
    private val soundPlayer = StartSoundPlayer(context)

    /**
     * The altitude stand-in gives one fixed sea-level altitude (a waypoint needs a known altitude);
     * the services repository (weather stack, not in the build yet) gives no data.
     */
    private val noAltitude = object : AltitudeRepositoryImplInterface {
        override fun getAverageAltitudeFlow() = flowOf(Altitude.averageAltitude(3f, AverageAltitudeType.GPS))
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
    private val bleServices =
        BLEServicesRepository(BLERepository(context, Dispatchers.IO), BikeSpeedAndCadenceDataSource(Dispatchers.IO), Dispatchers.IO)

    /** The view model with ProviderFactory case 24's arguments. */
    private val viewModel by lazy {
        SytaViaViewModel(
            preferences,
            engine,
            locationRepository,
            noAltitude,
            // Weather as ProviderFactory case 43 builds it; no forecast is fetched in these tests.
            WeatherRepositoryImpl(RetrofitWeatherDataSource(unused<WeatherApi>(), context), Dispatchers.IO),
            noServices,
            handler,
            ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15)),
            trips,
            BleAppRepository(bleServices, preferences, Dispatchers.IO),
            TcpClientImpl(Dispatchers.IO),
            alerter,
            UnitFormatter(context),
            context,
        )
    }
    private val navigated = mutableListOf<Any?>()
    private var closed = 0

    @Before
    fun grant() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    private val locationManager = context.getSystemService(LocationManager::class.java)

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

    /** Sends fixes for a while without waiting for the trip to take them (it is paused). */
    private fun feedWhilePaused(latitude: Double, longitude: Double) {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                speed = 3f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            Thread.sleep(50)
        }
        idle()
    }

    /** The route as OngoingTripContent passes it: the NavHost's callbacks and the permissions handler. */
    private fun showDashboard() {
        val navigate: (Any?, Any?) -> Any? = { _, route -> navigated += route }
        compose.setContent {
            SytaViaRoute(
                RouteNavigationCallback(6, navigate),
                SequentialAction({ closed++ }, {}, 7),
                HistoryData(1, navigate),
                t_2(context, 6),
                HistoryData(2, navigate),
                HistoryData(3, navigate),
                RouteNavigationCallback(7, navigate),
                HistoryData(4, navigate),
                PermissionsHandlerImpl(),
                Modifier,
                viewModel,
            )
        }
        compose.waitForIdle()
    }

    @Test
    fun pauseStopsTheDistanceResumeContinuesItAndANewWaypointLandsOnTheTrip() {
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)
        feed(59.9010, 10.7500)
        showDashboard()

        // The running trip's button ends the recording into the paused state.
        compose.onNodeWithText(context.getString(R.string.end_trip)).performClick()
        waitFor("the pause") { engine.activeTrip!!.trip.state == TripState.PAUSED }
        val pausedDistance = engine.activeTrip!!.trip.totalDistance
        feedWhilePaused(59.9020, 10.7500)
        assertEquals(pausedDistance, engine.activeTrip!!.trip.totalDistance, 0.01f)

        waitFor("the resume button") { compose.onAllNodesWithText(context.getString(R.string.resume)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.resume)).performClick()
        waitFor("the resume") { engine.activeTrip!!.trip.state == TripState.ACTIVE }
        feed(59.9030, 10.7500)
        assertTrue(engine.activeTrip!!.trip.totalDistance > pausedDistance + 100f)

        compose.onNodeWithContentDescription(context.getString(R.string.new_waypoint)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Green buoy")
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        waitFor("the waypoint") { engine.activeTrip!!.waypoints.any { it.description == "Green buoy" } }
        val waypoint = engine.activeTrip!!.waypoints.single()
        assertEquals(engine.activeTrip!!.trip.id, waypoint.tripId)
        assertEquals(0, closed)
    }

    @Test
    fun discardEndsTheTripWithoutSavingItAndLeavesTheScreen() {
        runBlocking { handler.startTrip(false) }
        feed(59.9000, 10.7500)
        val id = engine.activeTrip!!.trip.id.toString()
        showDashboard()

        compose.onNodeWithText(context.getString(R.string.end_trip)).performClick()
        waitFor("the pause") { engine.activeTrip!!.trip.state == TripState.PAUSED }
        waitFor("the delete button") { compose.onAllNodesWithContentDescription(context.getString(R.string.delete), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(context.getString(R.string.delete), useUnmergedTree = true).performClick()
        compose.onNodeWithText(context.getString(R.string.ok)).performClick()
        waitFor("the discard") { engine.activeTrip == null }
        idle()
        assertEquals(1, closed)
        assertTrue(runBlocking { trips.getTripWithDetails(id) } !is SuccessResponse<*>)
        assertEquals(TripService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun anEquipmentSwitchTurnsItOnAndWritesABoatLogEntryOnTheTrip() {
        runBlocking {
            preferences.saveBoat(Sailboat(emptyList(), listOf(AnchorChecklistItem("anchor"))))
            handler.startTrip(false)
        }
        feed(59.9000, 10.7500)
        showDashboard()

        val anchor = context.getString(R.string.anchor)
        // the equipment cards come with the boat, which the view model reads from the store
        waitFor("the anchor card") { compose.onAllNodesWithContentDescription(anchor).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(anchor).performClick()
        waitFor("the boat log entry") { engine.activeTrip!!.boatLogs.isNotEmpty() }
        val entry = engine.activeTrip!!.boatLogs.single()
        assertEquals(engine.activeTrip!!.trip.id, entry.tripId)
        assertTrue(entry.notes, entry.notes.startsWith(anchor))
        waitFor("the anchor switched on") { viewModel.boat!!.equipments.single().isOn }
    }
}
