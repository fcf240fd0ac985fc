/*
 * Mutable state shared by the altitude steps: each source's switch, one-time request flags, the
 * latest GPS and barometer altitudes, and the raw fields of the last network lookup. The network
 * value becomes an Altitude only when read. lastAltitude and calculate combine the sources into
 * one value. The class holds no locks, so access from several threads needs outside coordination.
 */
package altitudestate

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import java.util.Date

/**
 * An offset added to barometer altitudes.
 */
data class AltitudeCalibration(val offset: Float)

/**
 * A GPS position and its time.
 */
data class LocationFix(val latitude: Double, val longitude: Double, val time: Long)

/**
 * What the altitude repository's per-source steps read and set: each source's switch, one-time
 * requests, the latest value of each source, and their average.
 */
class AltitudeState {

    /** Whether the GPS, network and barometer altitudes are switched on (all are at start). */
    var gpsOn = true
    var networkOn = true
    var barometerOn = true

    /** The GPS and network steps read their switches under these names. */
    val isSensorAvailable: Boolean get() = gpsOn
    /**
     * isPressureAvailable mirrors networkOn and isSensorAvailable mirrors gpsOn, so setting a
     * switch changes the matching getter at once.
     */
    val isPressureAvailable: Boolean get() = networkOn

    /**
     * One-time requests, pending in a new state: the GPS and network altitudes are served once from
     * the last known location, and the first barometer altitude is worked out from the cached
     * reading. Each step clears its flag when it serves it.
     */
    var useLastGpsLocation = true
    var useLastNetworkLocation = true
    var pendingReset = true

    /**
     * Null means no reading from that source yet; calculate and lastAltitude skip nulls.
     */
    var gpsAltitude: Altitude? = null
    var barometerAltitude: Altitude? = null
    var lastGpsFix: LocationFix? = null

    /** The network altitude, its time and the place it was looked up for. */
    var networkAltitudeValue: Float? = null
    var networkTime: Date? = null
    var networkLatitude: Double? = null
    var networkLongitude: Double? = null

    /** The place of the last lookup: a shorter move than the setting's minimum reuses its altitude. */
    var lastNetworkLocation: LabLocation? = null

    /** The stored network altitude under the names its reuse reads. */
    val lastNetworkAltitude: Float? get() = networkAltitudeValue
    val lastNetworkAltitudeDate: Date? get() = networkTime
    val lastNetworkLatitude: Double? get() = networkLatitude
    val lastNetworkLongitude: Double? get() = networkLongitude

    /**
     * Sea-level pressure (hPa) taken from the GPS altitude; barometer altitudes use it first.
     */
    var gpsPressure: Float? = null

    /**
     * Rebuilt on each read and marked available, with networkTime or, when that is unset, the
     * current time. An untimed network value therefore counts as the newest in lastAltitude.
     */
    private val networkAltitude: Altitude?
        get() = networkAltitudeValue?.let { Altitude.withValue(it, true, AltitudeType.NETWORK, networkTime ?: Date()) }

    /**
     * The newer of the GPS and network altitudes (the barometer is calibrated against it).
     */
    val lastAltitude: Altitude? get() = listOfNotNull(gpsAltitude, networkAltitude).maxByOrNull { it.time }

    /**
     * The confident average uses accurate values only: a calibrated barometer with GPS or network,
     * else GPS, network or barometer alone; null when there is none. Otherwise every available
     * value counts.
     */
    fun calculate(isConfident: Boolean): Altitude? {
        // Example: available GPS 100, network 110 and barometer 120 average to 110 as
        // UNKNOWN_NOT_ACCURATE; an unavailable reading is dropped before averaging.
        if (!isConfident) {
            val latest = listOfNotNull(gpsAltitude, networkAltitude, barometerAltitude).filter { it.isAvailable }
            if (latest.isEmpty()) return null
            return Altitude.averageAltitude(latest.map { it.value }.average().toFloat(), AverageAltitudeType.UNKNOWN_NOT_ACCURATE)
        }
        // GPS and barometer count only when accurate, while the network value needs no accuracy
        // check.
        val gps = gpsAltitude?.takeIf { it.isAccurate }
        val network = networkAltitude
        val barometer = barometerAltitude?.takeIf { it.isAccurate }
        // Branch order is the priority, so barometer with GPS beats barometer with network. For
        // example, an accurate barometer at 200 and GPS at 210 give 205 as GPS_BAROMETER, and the
        // network value is ignored.
        return when {
            barometer != null && gps != null ->
                Altitude.averageAltitude((barometer.value + gps.value) / 2f, AverageAltitudeType.GPS_BAROMETER)
            barometer != null && network != null ->
                Altitude.averageAltitude((barometer.value + network.value) / 2f, AverageAltitudeType.NETWORK_BAROMETER)
            // Reached only when there is no accurate barometer, so a present network value is
            // ignored here.
            gps != null -> Altitude.averageAltitude(gps.value, AverageAltitudeType.GPS)
            network != null -> Altitude.averageAltitude(network.value, AverageAltitudeType.NETWORK)
            // The barometer alone is used only when there is neither an accurate GPS nor a network
            // value.
            barometer != null -> Altitude.averageAltitude(barometer.value, AverageAltitudeType.BAROMETER)
            else -> null
        }
    }
}
