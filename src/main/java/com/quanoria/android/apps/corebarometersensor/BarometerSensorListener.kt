/*
 * Bridges sensor callbacks into the flow's channel, forwarding the first value of each event.
 */
package com.quanoria.android.apps.corebarometersensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.ProducerScope

class BarometerSensorListener(
    private val dataSource: BarometerSensorDataSourceImpl,
    private val producerScope: ProducerScope<Float>
) :
    SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        // Events without values are skipped. trySend is used because callbacks cannot suspend, and
        // a full channel drops the reading.
        event?.values?.getOrNull(0)?.let {
            dataSource.lastReading = it to System.currentTimeMillis()
            producerScope.trySend(it)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
