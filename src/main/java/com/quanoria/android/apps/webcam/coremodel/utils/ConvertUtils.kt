package com.quanoria.android.apps.webcam.coremodel.utils

import kotlin.math.pow

object ConvertUtils {

    fun hPaToInHg(hPa: Float): Float {
        // For example, 1013.25 hPa * 0.02952998 ≈ 29.92 inHg.
        return hPa * 0.02952998f
    }

    /**
     * Converting pressure at ground level to sea level pressure
     *
     * @param groundLevelPressure Pressure at the ground level (hPa)
     * @param elevation Station elevation (meters)
     * @param temperatureInC Temperature (in °C)
     * @return Sea level pressure (hPa)
     */
    fun pressureAtGroundLevelToSeaLevelPressure(
        groundLevelPressure: Double,
        elevation: Double,
        temperatureInC: Double
    ): Double {
        // This uses the barometric formula: 0.0065 is the lapse rate per metre, and 273.15 turns
        // °C into kelvin. For example, 1000 hPa at 100 m and 15 °C gives about 1011.9 hPa. At
        // elevation 0 the factor is 1, so the pressure comes back unchanged.
        return (1 - 0.0065 * elevation / (temperatureInC + 273.15 + 0.0065 * elevation)).pow(
            -5.257
        ) * groundLevelPressure
    }

    /**
     * Converting sea level pressure to ground level pressure
     *
     * @param seaLevelPressure Pressure at the sea level (hPa)
     * @param elevation Station elevation (meters)
     * @param temperatureInC Temperature (in °C)
     * @return Ground level pressure (hPa)
     */
    fun pressureAtSeaLevelToGroundLevelPressure(
        seaLevelPressure: Double,
        elevation: Double,
        temperatureInC: Double
    ): Double {
        // This is the inverse of the ground-to-sea conversion: the exponent is +5.257 instead of
        // -5.257, so the two calls undo each other.
        return (1 - 0.0065 * elevation / (temperatureInC + 273.15 + 0.0065 * elevation)).pow(
            5.257
        ) * seaLevelPressure
    }

    /**
     * Standard atmosphere formula to calculate elevation from pressure.
     *
     * @param pressure (can be in mbar or hPa)
     * @param seaLevelPressure Reference pressure (same unit as above)
     * @param temperatureInC Temperature
     * @return Elevation in meters
     */
    fun pressureToElevation(pressure: Double, seaLevelPressure: Double, temperatureInC: Double): Double {
        // Only the ratio of the two pressures is used, so they must share a unit. Equal pressures
        // give 0 m, and a pressure of 0 gives Infinity.
        return ((((seaLevelPressure / pressure).pow(1 / 5.257)) - 1) * (temperatureInC + 273.15)) / 0.0065
    }
}
