/*
 * Produces altitude readings from three sources and keeps a running average of them. The
 * constructor builds one StateFlow per source on a shared scope. Each source flow merges or
 * combines the location flow with a shared refresh trigger, reports its source state when
 * collection starts, records each value through a consume step and recomputes the average when it
 * completes. The per-source collectors and calculateBarometerAltitude read and update one
 * AltitudeState, reached through sensorReader. getAverageAltitudeFlow merges the three source
 * flows with the average flow and starts the 8 s clock that calculateAndEmitAverage uses to fall
 * back to a less confident average.
 */
package com.quanoria.android.apps.corealtitude

import altitudestate.AltitudeCalibration
import altitudestate.AltitudeState
import altitudestate.MslPressureChecker
import altitudestate.MslPressureEntry
import android.content.Context
import android.hardware.SensorManager
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerSensorDataSourceImpl
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherMarker
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.WeatherCriteria
import com.quanoria.android.apps.webcam.coremodel.utils.ConvertUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import logging.debugLog
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.altitude.AltitudeConfig

/**
 * Altitude from three sources (the GPS fix, the network elevation service and the barometer) and
 * their running average.
 */
class AltitudeRepositoryImpl(
    internal val locationSource: LocationMarker,
    internal val networkSource: RetrofitAltitudeDataSource,
    internal val barometerSource: BarometerSensorDataSourceImpl,
    private val weatherSource: WeatherMarker,
    private val mslPressureChecker: MslPressureChecker,
    val context: Context,
    coroutineContext: CoroutineDispatcher
) : AltitudeRepositoryImplInterface {

    /** The altitude setting: 50 m, as WeatherSetup sets it at start. */
    var altitudeConfig = AltitudeConfig(50.0f)

    /** The setting under the name the network steps read it by. */
    internal val pressureReading get() = altitudeConfig

    /** The weather repository this repository reads the sea-level pressure from (WeatherSetup sets its criteria). */
    val weatherRepository: WeatherMarker get() = weatherSource

    /**
     * Shared mutable state for all sources: the collectors read and clear its availability and
     * refresh flags, and calculate() builds the average from it.
     */
    private val altitudeState = AltitudeState()
    /** The state under the name the per-source steps read it by. */
    internal val sensorReader get() = altitudeState
    private var calibration = AltitudeCalibration(0f)

    /**
     * Starts as a loading AVERAGE value; since a StateFlow hands its current value to each new
     * collector, a subscriber sees this loading item before any real average.
     */
    private val averageAltitude = MutableStateFlow(Altitude.loading(AltitudeType.AVERAGE))
    /**
     * Stays 0 until getAverageAltitudeFlow is called, so until then the 8 s test in
     * calculateAndEmitAverage passes at once.
     */
    private var lastEmitTime = 0L

    /**
     * The source flows start at null; getAverageAltitudeFlow drops those nulls with mapNotNull.
     */
    private val gpsAltitudeFlow: StateFlow<Altitude?>
    private val networkAltitudeFlow: StateFlow<Altitude?>
    private val barometerAltitudeFlow: StateFlow<Altitude?>

    init {
        // SupervisorJob keeps a failure in one shared flow from cancelling the other two, and the
        // empty handler swallows uncaught exceptions instead of passing them on.
        val scope = CoroutineScope(coroutineContext + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
        WeatherCriteria.default()
        // One trigger shared by all three sources; as a StateFlow it gives each new collector its
        // current value, so combine below does not wait on it before emitting.
        val updateTrigger = MutableStateFlow(RefreshTrigger())
        // Throws ClassCastException at construction if the location source is any other
        // LocationMarker.
        val locationFlow = (locationSource as LocationRepositoryImpl).locationFlow

        // Each location gives the GPS altitude (AltitudeCombinedFlow); a pending refresh is served
        // once from the last known location, since the refresh trigger carries no location.
        gpsAltitudeFlow = (AltitudeCombinedFlow(merge(locationFlow, updateTrigger), this, 0) as Flow<Altitude>)
            .onStart { emitGpsState(this@AltitudeRepositoryImpl) }
            .onEach { consumeGpsAltitude(it) }
            .onCompletion { calculateAndEmitAverage() }
            .stateIn(scope, SharingStarted.WhileSubscribed(5000), null)

        // Each location is checked for connectivity and the distance moved (AltitudeCombinedFlow),
        // then looked up (SpecialMapNotNullCollector3). An error is logged, but catch ends the
        // upstream, so after it this flow does not restart until it is subscribed again.
        networkAltitudeFlow = flow<Altitude> {
            // Wrapping the collection in flow { } lets SpecialMapNotNullCollector3 emit its
            // results straight into this flow's collector.
            AltitudeCombinedFlow(merge(locationFlow, updateTrigger), this@AltitudeRepositoryImpl, 1)
                .collect(SpecialMapNotNullCollector3(this, this@AltitudeRepositoryImpl))
        }
            .onStart { emitNetworkState(this@AltitudeRepositoryImpl) }
            .catch { logNetworkAltitudeError() }
            .onEach { consumeNetworkAltitude(it) }
            .onCompletion { calculateAndEmitAverage() }
            .stateIn(scope, SharingStarted.WhileSubscribed(5000), null)

        // Barometer readings are averaged over 1.4 s windows before being converted
        val barometerTrigger = barometerSource.sensorUpdates.averageFromTimespan(1400L)
        // The branch is chosen once, at construction; a sensor that appears later is not picked
        // up.
        barometerAltitudeFlow =
            if (!barometerSource.hasBarometer) {
                // Without a sensor, this flow only reports the barometer as not available.
                flow<Altitude?> { emitBarometerNotAvailable() }.stateIn(scope, SharingStarted.WhileSubscribed(5000), null)
            } else {
                // combine emits only after the pressure, location and trigger flows have each
                // emitted once; a null location maps to null, which filterNotNull drops.
                combine(barometerTrigger, locationFlow, updateTrigger) { pressure, location, _ ->
                    location?.let { resolveBarometerAltitude(pressure, it, sensorReader) }
                }
                    .filterNotNull()
                    .onStart { emitBarometerState(this@AltitudeRepositoryImpl) }
                    .onEach { consumeBarometerAltitude(it) }
                    .onCompletion { calculateAndEmitAverage() }
                    .stateIn(scope, SharingStarted.WhileSubscribed(5000), null)
            }
    }

    /**
     * Called from each source flow's onCompletion, for example when WhileSubscribed stops an
     * upstream 5 s after its last subscriber leaves. A confident average always wins; otherwise
     * the fallback applies. Example: if getAverageAltitudeFlow ran at t = 1000 ms, a call at t =
     * 5000 emits nothing without a confident average, and a call at t = 9000 emits the less
     * confident one, if any.
     */
    internal suspend fun calculateAndEmitAverage() {
        val averaged = altitudeState.calculate(isConfident = true)
        println("=================== calculateAndEmitAveragoeeee $averaged")
        when {
            // MutableStateFlow skips a value equal to its current one, so an unchanged average
            // reaches no subscriber.
            averaged != null -> averageAltitude.emit(averaged)
            // Fall back to a less confident average once 8 s have passed since the flow was requested
            System.currentTimeMillis() - lastEmitTime >= 8000 -> altitudeState.calculate(isConfident = false)?.let { averageAltitude.emit(it) }
        }
    }

    /**
     * Each call resets the 8 s clock shared by every subscriber. Collecting the merged flow
     * subscribes to all three StateFlows, which starts their WhileSubscribed upstreams.
     */
    override fun getAverageAltitudeFlow(): Flow<Altitude> {
        lastEmitTime = System.currentTimeMillis()
        println("======================== getAverageAltitudeFlow onStart $lastEmitTime")
        return merge(
            gpsAltitudeFlow,
            networkAltitudeFlow,
            barometerAltitudeFlow,
            averageAltitude
        ).mapNotNull { it }
    }

    /**
     * Picks a reference sea-level pressure in this order: the GPS-derived pressure, a cached mean
     * sea-level pressure, one derived now from a recent accurate altitude, the weather's sea-level
     * pressure, and finally standard atmosphere. Only the cached or derived mean sea-level
     * pressure marks the result as calibrated.
     */
    internal fun calculateBarometerAltitude(
        pressure: Float,
        location: LabLocation
    ): Altitude {
        val altitude: Float
        var calibrated = false
        var accurate = false

        val pressureFromGps = altitudeState.gpsPressure
        if (pressureFromGps != null) {
            // getAltitude treats the first argument as sea-level pressure; for example 1013.25 and
            // 1001.3 hPa give about 100 m. In this branch the result is neither calibrated nor
            // accurate.
            altitude = SensorManager.getAltitude(pressureFromGps, pressure)
        } else {
            val latitude = location.latitude
            val longitude = location.longitude

            // Yields null when no weather is cached for this position, or a pair of the weather
            // and a flag for whether it came from calibration.
            val result = (weatherSource as WeatherRepositoryImpl).getCachedWeather(latitude, longitude)

            if (result != null) {
                val (weather, fromCalibrated) = result
                val dateNow = Date()
                // Only an accurate altitude at most 4000 ms old counts: one taken 3 s ago is used,
                // one taken 5 s ago is not.
                val lastGoodAltitudeValue = altitudeState.lastAltitude?.takeIf { it.isAccurate && dateNow.time - it.time.time <= TimeUnit.SECONDS.toMillis(4) }?.value
                val temperature: Float? = weather?.airTemperature
                var mslPressureFromChecker = mslPressureChecker.cached
                // With no cached entry, derive a sea-level pressure from the current reading, that
                // altitude and the air temperature, and cache it with the current date so later
                // calls reuse it.
                if (mslPressureFromChecker == null) {
                    if (lastGoodAltitudeValue != null && temperature != null) {
                        println("==================== mslPressureFromChecker check2 $lastGoodAltitudeValue $temperature")
                        val groundPressure = pressure.toDouble()
                        val groundAltitude = lastGoodAltitudeValue.toDouble()
                        println("==================== mslPressureFromChecker average $groundPressure $groundAltitude")
                        val mslPressure = ConvertUtils.pressureAtGroundLevelToSeaLevelPressure(
                            groundPressure,
                            groundAltitude,
                            temperature.toDouble()
                        ).toFloat()
                        mslPressureChecker.cached = MslPressureEntry().apply {
                            this.pressure = mslPressure
                            this.date = dateNow
                        }
                    }
                    // Read back so the value below is the entry just stored, or still null when no
                    // recent altitude or temperature was available.
                    mslPressureFromChecker = mslPressureChecker.cached
                }
                // Calibrated implies accurate, but a weather result from calibration alone makes
                // the reading accurate without making it calibrated.
                accurate = mslPressureFromChecker != null || fromCalibrated
                calibrated = mslPressureFromChecker != null
                println("==================== mslPressureFromChecker ${mslPressureFromChecker?.pressure}")
                // The temperature-aware conversion needs both a sea-level pressure and a
                // temperature; with only the pressure, the standard-atmosphere formula is used.
                altitude = if (mslPressureFromChecker != null && temperature != null) {
                    ConvertUtils.pressureToElevation(
                        pressure.toDouble(),
                        mslPressureFromChecker.pressure.toDouble(),
                        temperature.toDouble()
                    ).toFloat()
                } else if (mslPressureFromChecker != null) {
                    SensorManager.getAltitude(mslPressureFromChecker.pressure, pressure)
                } else {
                    // SensorManager.PRESSURE_STANDARD_ATMOSPHERE is 1013.25 hPa.
                    val seaLevelPressure = weather?.airPressureAtSeaLevel ?: SensorManager.PRESSURE_STANDARD_ATMOSPHERE
                    SensorManager.getAltitude(seaLevelPressure, pressure)
                }
            } else {
                val seaLevelPressure = SensorManager.PRESSURE_STANDARD_ATMOSPHERE
                altitude = SensorManager.getAltitude(seaLevelPressure, pressure)
            }
        }
        return if (calibrated) {
            Altitude.barometerWithCalibratedGpsValue(altitude)
        } else {
            Altitude.withValue(altitude, accurate, AltitudeType.BAROMETER)
        }
    }

    /**
     * Returns null when the location carries no altitude; the altitude is narrowed from Double to
     * Float.
     */
    internal fun getGpsAltitude(location: LabLocation): Altitude? {
        debugLog("2@2@345345 get gps altitude HaaaaaaaasALT", location.altitude.toString())
        return location.altitude?.toFloat()?.let { altitude ->
            val isAccurate = location.isAccurateAltitude
            debugLog("2@2@345345 get gps altitude HaaaaaaaasMSL isAccurate", altitude.toString())

            Altitude.withValue(altitude, isAccurate, AltitudeType.GPS)
        }
    }
}

/** Emits the average of the collected values at most once per [timespanMillis]. */
internal fun Flow<Float>.averageFromTimespan(timespanMillis: Long): Flow<Float> = flow {
    // The Ref holders give the collector a sample buffer and a timestamp it can update across
    // values; the timestamp starts at 0.
    val samples = Ref.ObjectRef<ArrayList<Float>>()
    samples.element = ArrayList()
    val lastEmitTime = Ref.LongRef()
    collect(TimespanAveragingCollector(samples, lastEmitTime, timespanMillis, this))
}
