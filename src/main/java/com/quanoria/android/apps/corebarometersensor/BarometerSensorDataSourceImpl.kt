/*
 * Exposes barometric pressure as a cold flow. Each collection registers its own listener with the
 * system sensor service at UI delay. That listener pushes every reading into the flow and records
 * it with a timestamp in shared state. Cancelling the collection unregisters the listener.
 */
package com.quanoria.android.apps.corebarometersensor

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
class BarometerSensorDataSourceImpl(private val context: Context) {
    /**
     * Reports whether the device declares a barometer, though the flow itself does not consult
     * this.
     */
    val hasBarometer =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER)
    /**
     * Holds the latest pressure with wall-clock milliseconds, written from sensor callbacks, and
     * stays null until the first reading.
     */
    var lastReading: Pair<Float, Long>? = null

    /**
     * Pressure readings from the barometer, delivered while the flow is collected.
     */
    val sensorUpdates: Flow<Float> = callbackFlow {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensorEventListener = BarometerSensorListener(this@BarometerSensorDataSourceImpl, this)
        sensorManager.registerListener(
            sensorEventListener,
            sensorManager.getDefaultSensor((Sensor.TYPE_PRESSURE)),
            SensorManager.SENSOR_DELAY_UI
        )
        // Keeps the flow open until the collector cancels, then stops sensor delivery.
        awaitClose {
            sensorManager.unregisterListener(sensorEventListener)
        }

    }
}
