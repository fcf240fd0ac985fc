package com.quanoria.android.apps.webcam.coremodel

/**
 * Altitude source type
 *
 */
enum class AltitudeType {
    /**
     * Source of a single altitude reading.
     */
    GPS,
    NETWORK,
    BAROMETER,
    AVERAGE
}
