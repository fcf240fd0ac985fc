/*
 * Builds one recording engine and trip handler per test over the trips, preferences and account
 * stores of its parent fixture. The altitude and services repositories give only what the
 * constructor passes, or nothing. Tests drive positions through the location manager: fix posts a
 * single GPS location after moving the main looper's clock, and feed repeats that until the active
 * trip counts one more point. waitFor polls a condition with the fixture's per-step hook. A trip
 * must already be started before feed, because feed reads engine.activeTrip with a non-null
 * assertion.
 */
package com.quanoria.android.apps.uitrip

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.format.CsvImportState
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImplInterface
import com.quanoria.android.apps.coredataservices.ServicesRepository
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtilsImpl
import com.quanoria.android.apps.datatrip.utils.StartSoundPlayer
import com.quanoria.android.apps.datatrip.utils.Utils
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.databluetooth.BLERepository
import com.quanoria.android.barometer.databluetooth.BLEServicesRepository
import com.quanoria.android.barometer.databluetooth.services.BikeSpeedAndCadenceDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.quanoria.android.apps.testLocationRepository

/**
 * The recording engine as ProviderFactory wires it (branch 39's sixteen arguments) over [TripsFixture]'s
 * trips repository; positions come from the phone's GPS (Robolectric's location manager, see [feed]).
 * A rule: `@get:Rule val recording = RecordingFixture()`; it grants fine location and notifications
 * before each test. The altitude repository gives [altitude] (no data by default), the services
 * repository none (sensor and weather stacks); [each] runs at every step of [waitFor] (a Compose rule's clock).
 */
class RecordingFixture(altitude: Flow<Altitude> = emptyFlow(), private val each: () -> Unit = {}) : TripsFixture() {
    // One converter instance shared by the parser and the location repository, so both convert
    // units the same way.
    private val converter = NmeaUnitsConverterImpl()
    // Dispatchers.Unconfined runs the parser's coroutines on the calling thread until their first
    // suspension, not on a pool.
    val nmeaParser = NmeaParserImpl(converter, Dispatchers.Unconfined)
    val locationRepository = testLocationRepository(converter = converter, nmeaParser = nmeaParser)
    val altitudeRepository = object : AltitudeRepositoryImplInterface {
        override fun getAverageAltitudeFlow() = altitude
    }
    val servicesRepository = object : ServicesRepository {
        override val allDataFlow = emptyFlow<app.lab.ServicesData>()
    }
    val bleServices =
        BLEServicesRepository(BLERepository(context, Dispatchers.IO), BikeSpeedAndCadenceDataSource(Dispatchers.IO), Dispatchers.IO)
    // One player instance, passed both to the audio cues and to the engine itself.
    private val soundPlayer = StartSoundPlayer(context)
    val engine = TripFlowRepositoryImpl(
        locationRepository,
        altitudeRepository,
        accountRepository,
        preferences,
        BluetoothDataSource(context, Dispatchers.IO),
        servicesRepository,
        signedOutServer,
        bleServices,
        nmeaParser,
        FlatWater,
        Utils(),
        AudioCuesUtilsImpl(preferences, soundPlayer),
        soundPlayer,
        CsvImportState(),
        Dispatchers.Default,
        context,
    )
    // Tests start and stop trips through the handler and inspect them on the engine it was built
    // with.
    val handler = TripHandler(engine, context)
    val locationManager = context.getSystemService(LocationManager::class.java)

    // Runs before each test body, but after the fields above were already constructed.
    override fun before() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Waits until [condition] holds, running the main looper (and its clock) meanwhile. */
    fun waitFor(what: String, condition: () -> Boolean) = idleUntil(what, each = each, condition = condition)

    /** One GPS fix from the phone, after the GPS request's update interval (which has to pass between two fixes). */
    fun fix(latitude: Double, longitude: Double) {
        // Moving the clock first puts fixes from two consecutive calls five seconds apart on the
        // looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            speed = 3f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Feeds one GPS fix until the active trip has taken it as its next point. */
    fun feed(latitude: Double, longitude: Double) {
        // The point count before the fix; the wait ends on the first growth, for example from 1
        // point to 2.
        val before = engine.activeTrip!!.tripPoints.size
        waitFor("the fix at $latitude") {
            // A fix is sent only while the count has not grown, so a step that already took the
            // point posts no duplicate. If a fix is not taken, the next step sends the same
            // coordinates again.
            if (engine.activeTrip!!.tripPoints.size == before) fix(latitude, longitude)
            engine.activeTrip!!.tripPoints.size > before
        }
    }
}
