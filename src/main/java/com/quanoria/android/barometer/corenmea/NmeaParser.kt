/*
 * A parser that takes NMEA sentences one at a time and exposes its current snapshot as a
 * StateFlow.
 */
package com.quanoria.android.barometer.corenmea

import com.quanoria.android.apps.webcam.coremodel.NmeaData
import kotlinx.coroutines.flow.StateFlow

/**
 * Parses the boat's NMEA sentences into one snapshot of the latest values and publishes it.
 */
interface NmeaParser {

    fun nmeaDataFlow(): StateFlow<NmeaData>

    fun parseFrame(frame: String): NmeaData
}
