package com.quanoria.android.apps.datatrip

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.core.content.ContextCompat
import app.format.CsvImportState
import boat.Boat
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.quanoria.android.apps.corealtitude.AltitudeMarker
import com.quanoria.android.apps.corealtitude.AltitudeRepositoryImplInterface
import com.quanoria.android.apps.coredataservices.ServicesDataMarker
import com.quanoria.android.apps.coredataservices.ServicesRepository
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.datatrip.utils.AudioCuesUtils
import com.quanoria.android.apps.datatrip.utils.StartSoundPlayer
import com.quanoria.android.apps.datatrip.utils.UtilityMarker
import com.quanoria.android.apps.datatrip.utils.Utils
import com.quanoria.android.apps.networktrip.NetworkTripRepository
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.NmeaData
import com.quanoria.android.apps.webcam.coremodel.toLocal
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import events.AnalyticsEvents
import geodata.GeoDataCalculator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import result.SuccessResult
import trip.QuickRide
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import java.io.File
import java.util.Date
import java.util.UUID

@SuppressLint("InlinedApi", "MissingPermission")
class TripFlowRepositoryImpl(
    locationMarker: LocationMarker,
    altitudeMarker: AltitudeMarker,
    private val userRepository: UserRepository,
    private val trackerDataStore: FlowMarker,
    private val bluetoothDataSource: BluetoothDataSource,
    servicesDataMarker: ServicesDataMarker,
    private val networkTrips: NetworkTripRepository,
    private val bleRepository: BleRepository,
    private val nmeaRepository: NmeaRepository,
    private val geoDataCalculator: GeoDataCalculator,
    private val utils: Utils,
    private val audioCuesUtils: AudioCuesUtils,
    private val utilityMarker: UtilityMarker,
    val logger: CsvImportState,
    private val defaultDispatcher: CoroutineDispatcher,
    private val context: Context,
) : TripMarker {

    private val locationRepository = locationMarker as LocationRepositoryImpl

    private val altitudeRepository = altitudeMarker as AltitudeRepositoryImplInterface

    private val servicesRepository = servicesDataMarker as ServicesRepository

    /** The trip being recorded; null when nothing is recorded. */
    private var currentTrip: TripWithData? = null

    /**
     * Every change of the recording, the same trip object included (a waypoint added in place):
     * a replaying shared flow, since a state flow would drop an equal value.
     */
    private val tripUpdates = MutableSharedFlow<TripWithData?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(null) }

    private var lastLocationValue: LastLocation? = null

    private var lastAltitude: Altitude? = null

    val tripScope = SafeScope() + Dispatchers.IO

    private val boatState = MutableStateFlow<Boat?>(null)

    private var aisMessage: String? = null

    /** The running quick ride's 100 ms ticker; null while no quick ride runs. */
    private var quickRideJob: Job? = null

    /** The trip's distance when the running quick ride started. */
    private var quickRideStartDistance = 0f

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

            if (isRecording()) {

                boatState.emit(trackerDataStore.readBoat())
            }
        }
    }

    /**
     * On Android 12 and later, returns null when BLUETOOTH_CONNECT has not been granted. Otherwise returns the first bonded
     * device whose name equals deviceName, or null when none match.
     */
    private fun findBondedDevice(deviceName: String): BluetoothLocalDevice? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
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
    override fun getTripFlow(): Flow<TripWithData?> = tripUpdates.onEach { trip ->
        trip?.let {
            if (it.trip.state == TripState.ACTIVE) {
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
            val geoData = geoDataCalculator.analyzeSafely(trip.tripPoints, trip.trip.totalDistance)
            // A null result from the calculator leaves the trip unchanged.
            geoData?.let {
                tripScope.launch(Dispatchers.Main) {
                    try {
                        trip.trip.geoData = it
                        println("================= calculate job complete")
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun updateBoat(boat: Boat) {
        tripScope.launch {
            boatState.emit(boat)
        }
    }

    /** The boat of the recording; before one was set, the boat saved in the settings. */
    suspend fun getBoat(): Boat = boatState.value
        ?: trackerDataStore.readBoat().also { boatState.value = it }

    /** Adds a boat log entry to the trip being recorded (replacing one of the same id). */
    fun addTalvaRia(log: boat.TalvaRia) {
        tripScope.launch {
            val trip = currentTrip ?: return@launch
            trip.boatLogs = trip.boatLogs.filter { it.id != log.id } + log
            tripUpdates.emit(trip)
        }
    }

    /**
     * When restoring, the saved trip state is kept, so a trip that was paused stays paused; only
     * the collectors are started again.
     */
    override suspend fun startTrip(isRestored: Boolean) {
        if (!isRestored) {
            currentTrip = newTrip()
            saveTripState(TripState.ACTIVE)
            (utilityMarker as StartSoundPlayer).play()
        }
        launchUserScope()
        launchLocationScope()
        launchTickScope()
    }

    override suspend fun resumeTrip() {
        saveTripState(TripState.ACTIVE)
    }

    override suspend fun pauseTrip() {
        saveTripState(TripState.PAUSED)
    }

    override suspend fun endTrip(): TripWithData? {
        val trip = currentTrip ?: return null
        saveTripState(TripState.HISTORY)
        // The collectors of the recording stop with it.
        tripScope.coroutineContext.cancelChildren()
        currentTrip = null
        // The boat's switches (set in place) belong to this trip; the next one reads the saved boat.
        boatState.value = null
        tripUpdates.emit(null)

        // The NMEA file is uploaded only when one exists. A failed upload is logged and sends no
        // analytics event.
        logger.writer?.close()
        logger.writer = null
        logger.file?.let { file ->
            tripScope.launch {
                val response = networkTrips.uploadFile(file)
                if (response !is SuccessResult<*>) {
                    println("======== file fail")
                    return@launch
                }
                println("======== file send ${response.data}")
                AnalyticsEvents.actionNmeaFile(response.data, trackerDataStore.getUserId())
            }
        }
        logger.file = null
        return trip
    }

    suspend fun startQuickRide(isRestored: Boolean) {
        if (!isRestored) {
            saveTripState(TripState.ACTIVE)
            // A new quick ride (numbered from 1) joins the trip and runs until stopQuickRide.
            val tripWithData = currentTrip ?: return
            // The old ticker stops (and its last tick ends) before the append, so a late tick can't drop the new ride.
            quickRideJob?.cancelAndJoin()
            quickRideStartDistance = tripWithData.trip.totalDistance
            tripWithData.quickRides += QuickRide(tripWithData.quickRides.size + 1, tripWithData.trip.id, 0L, 0f, 0f, 0f, false)
        } else {
            // A restored ride goes on from the distance it had already covered.
            currentTrip?.let { tripWithData ->
                quickRideStartDistance = tripWithData.trip.totalDistance - (tripWithData.quickRides.lastOrNull()?.distance ?: 0f)
            }
        }
        launchQuickRideScope()
    }

    /**
     * Ends the running quick ride; it stays on the trip (the trip goes on) and is stored with it. No
     * state is written, so stopping a ride does not end the recording.
     */
    suspend fun stopQuickRide() {
        val job = quickRideJob ?: return
        quickRideJob = null
        job.cancelAndJoin()
        updateQuickRide(0L)
        currentTrip?.let { tripUpdates.emit(it) }
    }

    /**
     * The running quick ride (the trip's last) gets [addedTime] more; its distance is the trip's
     * since the ride started, its top speed the highest fix speed seen while it runs.
     */
    private fun updateQuickRide(addedTime: Long) {
        val tripWithData = currentTrip ?: return
        val ride = tripWithData.quickRides.lastOrNull() ?: return
        val timeElapsed = ride.timeElapsed + addedTime
        val distance = tripWithData.trip.totalDistance - quickRideStartDistance
        tripWithData.quickRides = tripWithData.quickRides.dropLast(1) + ride.copy(
            timeElapsed = timeElapsed,
            distance = distance,
            topSpeed = maxOf(ride.topSpeed, lastLocationValue?.location?.speed ?: 0f),
            avgSpeed = if (timeElapsed > 0) distance / (timeElapsed / 1000f) else 0f,
        )
    }

    /**
     * Pauses only an active trip, and only when autopause is enabled and the last fix's speed is
     * zero, so an already paused or finished trip, or a moving one, is never changed.
     */
    private suspend fun autopauseTrip() {
        if (readTripState() == TripState.ACTIVE && trackerDataStore.isAutopauseEnabled() && lastLocationValue?.location?.speed == 0f) {
            pauseTrip()
        }
    }

    private suspend fun calculateCalories(): Float = currentTrip?.trip?.caloriesBurned ?: 0f

    fun launchUserScope() {
        tripScope.launch {
            userRepository.userFlow().collect { }
        }
    }

    fun launchBleScope() {
        tripScope.launch {
            bleRepository._servicesDataFlow.collect { }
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
            locationRepository.sourceFlow.collect { }
        }
        // Each sentence parsed from the boat's source after the start (the parser's snapshot as
        // it changes) becomes a row of the trip's NMEA log. The collector subscribes before the
        // start returns, so the snapshot it drops is the one of the start, not a later sentence.
        tripScope.launch(start = CoroutineStart.UNDISPATCHED) {
            nmeaRepository.nmeaDataFlow().drop(1).collect { logNmeaRow(it) }
        }
    }

    /**
     * One row of the trip's NMEA log (time, trip, position, true wind speed and directions, speed
     * through water, true and magnetic heading, water temperature; "-" where the data has none).
     * The log is opened with its first row, so a trip without NMEA data uploads none.
     */
    private fun logNmeaRow(data: NmeaData) {
        val writer = logger.writer ?: run {
            val file = File(context.filesDir, "nmea_${currentTrip?.trip?.id}.csv")
            csvWriter().openAndGetRawWriter(file, false).also {
                logger.writer = it
                logger.file = file
            }
        }
        fun text(value: Any?) = value?.toString() ?: "-"
        runCatching {
            writer.writeRow(
                text(data.location?.time?.let { Date(it) }), text(currentTrip?.trip?.id),
                text(data.location?.latitude), text(data.location?.longitude),
                text(data.windDirectionAndSpeed?.windSpeed), text(data.windDirectionAndSpeed?.trueWindDirection),
                text(data.windDirectionAndSpeed?.magneticWindDirection), text(data.surfaceSpeedAndCompassHeading?.speedInKph),
                text(data.headingTrue?.heading), text(data.surfaceSpeedAndCompassHeading?.magneticHeading),
                text(data.waterTemperature?.temperatureInCelsius),
            )
            writer.flush()
        }
    }

    /**
     * Each tick of a 100 ms ticker adds 100 ms to the running quick ride (one ticker at a time).
     */
    fun launchQuickRideScope() {
        quickRideJob?.cancel()
        quickRideJob = tripScope.launch {
            // As the trip's own time, the ride's time counts only while the trip is ACTIVE.
            tickerFlow(100.milliseconds).collect { if (readTripState() == TripState.ACTIVE) updateQuickRide(100L) }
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
        if (!isRecording()) return
        autopauseTrip()
        // Each second counts as moving time while active and as rest time otherwise; only the
        // moving time is published, so a paused trip's notification keeps its message.
        currentTrip?.let {
            if (it.trip.state == TripState.ACTIVE) {
                it.trip.timeElapsed += 1000
                tripUpdates.emit(it)
            } else {
                it.trip.restTimeElapsed += 1000
            }
        }
    }

    /**
     * Location and altitude updates are dropped unless a recording is in progress.
     */
    suspend fun locationAction(location: LabLocation) {
        if (!isRecording()) return
        saveLastLocation(location)
    }

    suspend fun altitudeAction(altitude: Altitude) {
        if (!isRecording()) return
        lastAltitude = altitude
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

    override fun getActiveTrip(): TripWithData? = currentTrip

    override fun isTripActive(): Boolean = isRecording()

    override fun getLastLocation(): LastLocation? = lastLocationValue

    override fun getAltitude(): Altitude? = lastAltitude

    override suspend fun sendTripToFlow(trip: TripWithData) {
        currentTrip = trip
        tripUpdates.emit(trip)
    }

    /** The name given to the trip being recorded, or null while it has none. */
    fun getTripNameOrNull(): String? = currentTrip?.trip?.name?.takeIf { it.isNotBlank() }

    /** A trip is recorded from its start until it ends, paused or not. */
    fun isRecording(): Boolean = currentTrip?.trip?.state.let { it != null && it != TripState.HISTORY }

    private fun readTripState(): TripState? = currentTrip?.trip?.state

    private suspend fun saveTripState(state: TripState) {
        val trip = currentTrip ?: return
        trip.trip.state = state
        trip.trip.modifyTime = Date()
        tripUpdates.emit(trip)
    }

    private suspend fun newTrip(): TripWithData {
        val now = Date()
        val trip = Trip(
            id = UUID.randomUUID(),
            currentUserId = trackerDataStore.getUserId() ?: 0L,
            name = "",
            fromWatch = false,
            date = now,
            modifyTime = now,
            activityType = trackerDataStore.activityType(),
            timeElapsed = 0L,
            restTimeElapsed = 0L,
            totalDistance = 0f,
            elevationGainSum = 0f,
            caloriesBurned = 0f,
            averageSpeed = 0f,
            maxSpeed = 0f,
            pace = 0f,
            lowestElevation = 0f,
            highestElevation = 0f,
            state = TripState.ACTIVE,
            synchronized = false
        )
        lastLocationValue = null
        return TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList())
    }

    /**
     * Keeps the fix; while the trip is active it also becomes the trip's next point, and the way
     * from the previous point adds to the distance.
     */
    private suspend fun saveLastLocation(location: LabLocation) {
        lastLocationValue = LastLocation(location)
        val tripWithData = currentTrip ?: return
        val trip = tripWithData.trip
        if (trip.state != TripState.ACTIVE) return
        val previous = tripWithData.tripPoints.lastOrNull()
        val step = FloatArray(1)
        if (previous != null) {
            Location.distanceBetween(previous.latitude, previous.longitude, location.latitude, location.longitude, step)
        }
        trip.totalDistance += step[0]
        val speed = location.speed ?: 0f
        if (speed > trip.maxSpeed) {
            trip.maxSpeed = speed
        }
        val seconds = trip.timeElapsed / 1000f
        if (seconds > 0f) {
            trip.averageSpeed = trip.totalDistance / seconds
            // The pace in seconds a km, as UnitFormatter works it out for a segment; kept while the distance is zero.
            if (trip.totalDistance > 0f) trip.pace = seconds / (trip.totalDistance / 1000f)
        }
        val altitude = lastAltitude?.takeIf { it.isAvailable && !it.isLoading }?.value ?: location.altitude ?: 0f
        if (tripWithData.tripPoints.isEmpty() || altitude < trip.lowestElevation) trip.lowestElevation = altitude
        if (tripWithData.tripPoints.isEmpty() || altitude > trip.highestElevation) trip.highestElevation = altitude
        if (previous != null && altitude > previous.altitude) {
            trip.elevationGainSum += altitude - previous.altitude
        }
        tripWithData.tripPoints = tripWithData.tripPoints + TripPoint(
            id = tripWithData.tripPoints.size.toLong(),
            tripId = trip.id,
            quickTripId = null,
            date = Date(location.time),
            totalTime = trip.timeElapsed,
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = altitude,
            speed = speed,
            distance = step[0],
            photos = emptyList(),
            horizontalAccuracy = location.horizontalAccuracy,
            verticalAccuracy = location.verticalAccuracy,
            totalDistance = trip.totalDistance
        )
        trip.modifyTime = Date()
        tripUpdates.emit(tripWithData)
    }

}
