package com.quanoria.android.barometer.talvaria

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.format.CsvImportState
import app.format.ErrorAlerter
import app.format.UnitFormatter
import app.prefs.holder.PrefsHolder
import app.setup.SetupSource
import boat.BoatServicesStatus
import boat.TalvaRia
import clock.ClockSource
import com.alnebex.networkuniprosoft.AccountDataSource
import com.alnebex.networkuniprosoft.Authenticator
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImplInterface
import com.quanoria.android.apps.coredataservices.ServicesRepository
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.datatrip.TripCallback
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
import com.quanoria.android.apps.sytavia.model.BoatEmoji
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.ActivityType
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
import com.telvilor.coreui.R
import geo.GeoUtils
import java.lang.reflect.Proxy
import java.util.Date
import java.util.UUID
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer
import trip.ElevationSummary
import trip.Trip
import trip.TripPoint
import trip.TripPoint2
import trip.TripWithData

/**
 * The boat log entry screen (J13, boat_log_route): TalvaRiaRoute over TalvaRiaViewModel with the
 * recording engine, the trips repository (Room) and the settings store as the DI builds them.
 */
// A plain Application until TrackerApp is in the build.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TalvaRiaRouteTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15),
    )

    /** A dependency the screen takes but does not call here. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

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
        unused<TripEventMarker>(),
        Authenticator(preferences),
        preferences,
        flatWater,
        Dispatchers.IO,
    )

    private val converter = NmeaUnitsConverterImpl()
    private val nmeaParser = NmeaParserImpl(converter, Dispatchers.Unconfined)
    private val soundPlayer = StartSoundPlayer(context)
    private val locationRepository = LocationRepositoryImpl(
        SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
        BluetoothDataSource(context, Dispatchers.IO),
        nmeaParser,
        TcpClientImpl(Dispatchers.IO),
        Dispatchers.Unconfined,
    )
    private val account = AccountRepositoryImpl(unused<AccountDataSource>(), preferences, unused<TripCallback>())

    /** The recording engine with ProviderFactory branch 39's arguments; no altitude or services data. */
    private val engine = TripFlowRepositoryImpl(
        locationRepository,
        object : AltitudeRepositoryImplInterface {
            override fun getAverageAltitudeFlow() = emptyFlow<Altitude>()
        },
        account,
        preferences,
        BluetoothDataSource(context, Dispatchers.IO),
        object : ServicesRepository {
            override val allDataFlow = emptyFlow<app.lab.ServicesData>()
        },
        unused<TripEventMarker>(),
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

    @After
    fun close() {
        database.close()
        scope.cancel()
    }

    private fun trip(id: UUID, state: TripState) = Trip(
        id, 0, "Bay", false, Date(1_000), Date(1_000), ActivityType.BOAT, 120_000, 0, 1_852f,
        0f, 0f, 1f, 2f, 0f, 1f, 3f, state, null, false,
    )

    private fun viewModel(logId: String, isOngoing: Boolean, tripId: String, equipmentType: String, isOn: Boolean) =
        TalvaRiaViewModel(
            engine, trips, preferences, account, locationRepository, unused<WeatherMarker>(), unused<SetupSource>(),
            ErrorAlerter(), UnitFormatter(context), context,
            SavedStateHandle(
                mapOf(
                    "logId" to logId, "logIsOngoingId" to isOngoing, "tripId" to tripId,
                    "equipmentType" to equipmentType, "isOn" to isOn,
                )
            ),
        )

    @Test
    fun anEngineLogOfTheOngoingTripIsPrefilledAndSavedToTheTrip() {
        val tripId = UUID.randomUUID()
        val point = TripPoint(
            1, tripId, null, Date(2_000), 60_000, 45.5, 13.5, 0f, 2f, 100f,
            photos = emptyList(), horizontalAccuracy = null, verticalAccuracy = null, totalDistance = 100f,
        )
        runBlocking {
            engine.sendTripToFlow(TripWithData(trip(tripId, TripState.ACTIVE), listOf(point), emptyList(), emptyList(), emptyList<Any>(), emptyList()))
        }

        // The ongoing trip's "engine on" button opens a new log for it.
        val viewModel = viewModel("-", true, "-", "engine", true)
        var wentBack = false
        composeRule.setContent { TalvaRiaRoute(onGoBack = { wentBack = true }, viewModel = viewModel) }
        val notes = "${context.getString(R.string.engine)} ${BoatEmoji.UP.emoji}"
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(notes).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText(context.getString(R.string.save)).performClick()
        composeRule.waitUntil(10_000) { engine.getActiveTrip()!!.boatLogs.isNotEmpty() }
        assertTrue(wentBack)
        val log = engine.getActiveTrip()!!.boatLogs.single()
        assertEquals(notes, log.notes)
        assertEquals(tripId, log.tripId)
        assertEquals(45.5, log.latitude, 0.0)
        assertTrue(log.engineStatus.isOn)
    }

    @Test
    fun aSavedTripsLogIsShownReadOnly() {
        val tripId = UUID.randomUUID()
        val log = TalvaRia(
            UUID.randomUUID(), tripId, Date(1_500), 45.001, 13.0, "Jib ${BoatEmoji.UP.emoji}", null, 1_500, 10f,
            BoatServicesStatus(true, 1_500, "Half tank"), null,
        )
        runBlocking {
            trips.addTrip(TripWithData(trip(tripId, TripState.HISTORY), emptyList(), emptyList(), emptyList(), emptyList<Any>(), listOf(log)), true)
        }

        val viewModel = viewModel(log.id.toString(), false, tripId.toString(), "-", false)
        composeRule.setContent { TalvaRiaRoute(onGoBack = {}, viewModel = viewModel) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(log.notes).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Half tank").assertExists()
        // A stored entry is not edited here: no save button.
        assertEquals(0, composeRule.onAllNodesWithText(context.getString(R.string.save)).fetchSemanticsNodes().size)
    }
}
