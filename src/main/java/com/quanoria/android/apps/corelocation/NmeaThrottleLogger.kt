/*
 * Forwards parsed NMEA data downstream only when 1000 ms have passed since the last forward, and
 * keeps that time in the repository's lastNmeaEmitTime.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.NmeaData
import kotlinx.coroutines.flow.FlowCollector

class NmeaThrottleLogger(
    private val downstream: FlowCollector<Any?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<NmeaData> {
    override suspend fun emit(value: NmeaData) {
        // Pass on at most one NMEA frame per second
        val now = System.currentTimeMillis()
        val shouldEmit = now - repository.lastNmeaEmitTime >= 1000

        val loc = if (shouldEmit) {
            println("=============== logger should emit hm?")
            // The timestamp lives on the repository, so every throttle built with the same
            // repository shares one window. A forward at 0 ms drops a value at 999 and passes one
            // at 1000.
            repository.lastNmeaEmitTime = now
            value
        } else null

        loc?.let { downstream.emit(it) }
    }
}
