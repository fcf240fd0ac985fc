/*
 * Kinds stored in avgAltitudeType of an AVERAGE Altitude.
 */
package com.quanoria.android.apps.webcam.coremodel

enum class AverageAltitudeType {
    GPS_BAROMETER,
    NETWORK_BAROMETER,
    GPS,
    NETWORK,
    BAROMETER,
    UNKNOWN_NOT_ACCURATE
}
