package com.quanoria.android.apps.webcam.coremodel.nmea

/**
 * Interface representing a standard NMEA frame
 *
 * Each frame can be mapped to data classes representing the underlying meaning of the received
 * NMEA sentences
 */
public sealed interface NmeaFrame {

    /** Class representing speed and direction of the wind. */
    public data class MWD(
        val windSpeed: Float?,
        val windSpeedKnots: Float?,
        val trueWindDirection: Float?,
        val magneticWindDirection: Float?,
    ) : NmeaFrame

    /** Class representing sea water temperature. */
    public data class MTW(val temperatureInCelsius: Float?) : NmeaFrame

    /** Class representing information on position, speed and direction from a GPS. */
    public data class RMC(
        val latitude: Double,
        val longitude: Double,
        val speed: Float?,
        val direction: Float?,
    ) : NmeaFrame

    /** Class representing information on position and altitude from a GPS. */
    public data class GGA(
        val latitude: Double,
        val longitude: Double,
        val altitude: Float?,
        val accuracy: Float?,
        val heightAboveWS84Ellipsoid: Float?,
    ) : NmeaFrame

    /** Class representing the current heading of the boat. */
    public data class HDT(val heading: Float?) : NmeaFrame

    /** Class representing true and magnetic heading together with speed. */
    public data class VHW(
        val trueHeading: Float?,
        val magneticHeading: Float?,
        val speedInKph: Float?,
        val speedInKnots: Float?,
    ) : NmeaFrame
}
