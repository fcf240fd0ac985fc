package altitudestate

import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType

/**
 * An offset added to barometer altitudes.
 */
data class AltitudeCalibration(val offset: Float)

/**
 * The latest altitude of each source (GPS, network, barometer) and their average.
 */
class AltitudeState {

    private val latest = HashMap<AltitudeType, Altitude>()

    /**
     * Sea-level pressure (hPa) taken from the GPS altitude; barometer altitudes use it first.
     */
    var gpsPressure: Float? = null

    /**
     * The altitude last handed to update.
     */
    var lastAltitude: Altitude? = null

    fun update(altitude: Altitude) {
        if (altitude.type == AltitudeType.AVERAGE || !altitude.isOn || !altitude.isAvailable || altitude.isLoading) return
        latest[altitude.type] = altitude
        lastAltitude = altitude
    }

    /**
     * The confident average uses accurate values only: a calibrated barometer with GPS or network,
     * else GPS, network or barometer alone; null when there is none. Otherwise every value counts.
     */
    fun calculate(isConfident: Boolean): Altitude? {
        if (!isConfident) {
            val values = latest.values.map { it.value }
            if (values.isEmpty()) return null
            return Altitude.averageAltitude(values.average().toFloat(), AverageAltitudeType.UNKNOWN_NOT_ACCURATE)
        }
        val gps = latest[AltitudeType.GPS]?.takeIf { it.isAccurate }
        val network = latest[AltitudeType.NETWORK]?.takeIf { it.isAccurate }
        val barometer = latest[AltitudeType.BAROMETER]?.takeIf { it.isAccurate }
        return when {
            barometer != null && gps != null ->
                Altitude.averageAltitude((barometer.value + gps.value) / 2f, AverageAltitudeType.GPS_BAROMETER)
            barometer != null && network != null ->
                Altitude.averageAltitude((barometer.value + network.value) / 2f, AverageAltitudeType.NETWORK_BAROMETER)
            gps != null -> Altitude.averageAltitude(gps.value, AverageAltitudeType.GPS)
            network != null -> Altitude.averageAltitude(network.value, AverageAltitudeType.NETWORK)
            barometer != null -> Altitude.averageAltitude(barometer.value, AverageAltitudeType.BAROMETER)
            else -> null
        }
    }
}
