package com.quanoria.android.apps.datatrip

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import boat.Boat
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImpl
import com.quanoria.android.apps.coredataservices.ServicesRepositoryImpl
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtils
import com.quanoria.android.apps.networktrip.NetworkTripRepository
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.toLocal
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import events.AnalyticsEvents
import geodata.GeoDataCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import result.SuccessResult
import trip.TripWithData
import tripmodel.applyGeoData

@SuppressLint("InlinedApi", "MissingPermission")
class TripFlowRepositoryImpl(
    private val locationRepository: LocationRepositoryImpl,
    private val altitudeRepository: AltitudeRepositoryImpl,
    private val userRepository: UserRepository,
    private val trackerDataStore: TrackerDataStore,
    private val bluetoothDataSource: BluetoothDataSource,
    private val servicesRepository: ServicesRepositoryImpl,
    private val networkTrips: NetworkTripRepository,
    private val bleRepository: BleRepository,
    private val nmeaRepository: NmeaRepository,
    private val geoDataCalculator: GeoDataCalculator,
    private val audioCuesUtils: AudioCuesUtils,
) {

    val tripScope = SafeScope() + Dispatchers.IO

    private val boatState = MutableStateFlow<Boat?>(null)

    private var aisMessage: String? = null

    /**
     * On creation, a remembered Bluetooth device is re-selected as the location source, and the
     * saved boat is reloaded only when a recording is in progress.
     */
    init {
        tripScope.launch {

            val name = trackerDataStore.readBluetoothName()
            if (name != null) {

                val deviceInfo: BluetoothLocalDevice? = findBondedDevice(name)

                if (deviceInfo != null) {
                    val source = LocationSource.BluetoothSource(deviceInfo)
                    locationRepository.emitSource(source)
                } else {
                    // A stored name that matches no bonded device is overwritten with an empty
                    // string, so this lookup is not repeated on the next start.
                    trackerDataStore.saveBluetoothName("")
                }

            }

            if (trackerDataStore.isRecording()) {

                boatState.emit(trackerDataStore.readBoat())
            }
        }
    }

    /**
     * Returns null when BLUETOOTH_CONNECT has not been granted. Otherwise returns the first bonded
     * device whose name equals deviceName, or null when none match.
     */
    private fun findBondedDevice(deviceName: String): BluetoothLocalDevice? {
        if (ContextCompat.checkSelfPermission(
                bluetoothDataSource.context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return bluetoothDataSource.bluetoothManager.adapter.bondedDevices
            .firstOrNull { it.name == deviceName }
            ?.toLocal()
    }

    /**
     * Audio cues are checked on every emission of an active trip; paused, finished and null trips
     * pass through unchanged.
     */
    fun getTripFlow(): Flow<TripWithData?> = trackerDataStore.getTripFlow().onEach { trip ->
        trip?.let {
            if (it.info.state == TripState.ACTIVE) {
                audioCuesUtils.checkForCues(it)
            }
        }
    }

    /**
     * The geo data is calculated on the IO dispatcher. Applying it to trip.info is then switched
     * to the main dispatcher, and any exception thrown while applying it is swallowed.
     */
    fun calculateTripGeoData(trip: TripWithData) {
        tripScope.launch {
            println("================= calculate job start")
            val geoData = geoDataCalculator.calculate(trip.points, trip.info.userWeight)
            // A null result from the calculator leaves the trip unchanged.
            geoData?.let {
                tripScope.launch(Dispatchers.Main) {
                    try {
                        trip.info.applyGeoData(it)
                        println("================= calculate job complete")
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun updateBoat(boat: Boat) {
        tripScope.launch {
            boatState.emit(boat)
        }
    }

    /**
     * When restoring, the saved trip state is kept, so a trip that was paused stays paused; only
     * the collectors are started again.
     */
    suspend fun startTrip(isRestored: Boolean) {
        if (!isRestored) {
            trackerDataStore.saveTripState(TripState.ACTIVE)
        }
        launchUserScope()
        launchLocationScope()
        launchTickScope()
    }

    suspend fun resumeTrip() {
        trackerDataStore.saveTripState(TripState.ACTIVE)
    }

    suspend fun pauseTrip() {
        trackerDataStore.saveTripState(TripState.PAUSED)
    }

    suspend fun endTrip() {
        trackerDataStore.saveTripState(TripState.FINISHED)

        // The NMEA file is uploaded only when one exists. A failed upload is logged and sends no
        // analytics event.
        nmeaRepository.nmeaFile?.let { file ->
            tripScope.launch {
                val response = networkTrips.uploadFile(file)
                if (response !is SuccessResult) {
                    println("======== file fail")
                    return@launch
                }
                println("======== file send ${response.data}")
                AnalyticsEvents.actionNmeaFile(response.data, trackerDataStore.getUserId())
            }
        }
    }

    suspend fun startQuickRide(isRestored: Boolean) {
        if (!isRestored) {
            trackerDataStore.saveTripState(TripState.ACTIVE)
        }
        launchQuickRideScope()
    }

    suspend fun stopQuickRide() {
        trackerDataStore.saveTripState(TripState.FINISHED)
    }

    /**
     * Pauses only an active trip, and only when autopause is enabled, so an already paused or
     * finished trip is never changed.
     */
    private suspend fun autopauseTrip() {
        if (trackerDataStore.readTripState() == TripState.ACTIVE && trackerDataStore.isAutopauseEnabled()) {
            pauseTrip()
        }
    }

    private suspend fun calculateCalories(): Float = trackerDataStore.readCalories()

    fun launchUserScope() {
        tripScope.launch {
            userRepository.getUserFlow().collect { }
        }
    }

    fun launchBleScope() {
        tripScope.launch {
            bleRepository.bleFlow.collect { }
        }
    }

    fun launchLocationScope() {
        tripScope.launch {
            locationRepository.locationsFlow.collect { locationAction(it) }
        }
        tripScope.launch {
            altitudeRepository.getAverageAltitudeFlow().collect { altitudeAction(it) }
        }
        tripScope.launch {
            servicesRepository.allDataFlow.collect { }
        }
        tripScope.launch {
            nmeaRepository.aisMessageFlow().collect {
                tripScope.launch {
                    // keep only the latest distinct message, without surrounding whitespace
                    val message = it.trimStart().trimEnd()
                    if (message != aisMessage) {
                        aisMessage = message
                    }
                }
            }
        }
        tripScope.launch {
            locationRepository.statusFlow.collect { }
        }
    }

    /**
     * Collects a 100 ms ticker without handling its values.
     */
    fun launchQuickRideScope() {
        tripScope.launch {
            tickerFlow(100.milliseconds).collect { }
        }
    }

    /**
     * Ticks start one second after launch and repeat every second. Each tick is ignored while
     * nothing is recording.
     */
    fun launchTickScope() {
        tripScope.launch {
            tickerFlow(1.seconds, 1.seconds).collect {
                tickAction()
            }
        }
    }

    private suspend fun tickAction() {
        if (!trackerDataStore.isRecording()) return
        autopauseTrip()
    }

    /**
     * Location and altitude updates are dropped unless a recording is in progress.
     */
    suspend fun locationAction(location: Location) {
        if (!trackerDataStore.isRecording()) return
        trackerDataStore.saveLastLocation(location)
    }

    suspend fun altitudeAction(altitude: Double) {
        if (!trackerDataStore.isRecording()) return
        trackerDataStore.saveTripLastAltitude(altitude)
    }

    // emits once after the initial delay, then once every period
    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay)
        // The loop never ends on its own; it stops only when the collecting coroutine is
        // cancelled.
        while (true) {
            emit(Unit)
            delay(period)
        }
    }

}
