package com.quanoria.android.barometer.databluetooth

/**
 * Cumulative wheel revolutions and the time of the last wheel event, in 1/1024 s.
 */
data class WheelData(val revolutions: Int, val timeMs: Int)

/**
 * Cumulative crank revolutions and the time of the last crank event, in 1/1024 s.
 */
data class CrankData(val revolutions: Int, val timeMs: Int)

/**
 * One speed and cadence measurement of a BLE sensor.
 */
data class BikeSensorData(
    val deviceId: String?,
    val wheelData: WheelData?,
    val crankData: CrankData?,
)
