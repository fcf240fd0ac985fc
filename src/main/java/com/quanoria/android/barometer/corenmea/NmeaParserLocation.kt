/*
 * Contract for turning raw NMEA frames into one NmeaData, readable directly or as a StateFlow.
 */
package com.quanoria.android.barometer.corenmea

import com.quanoria.android.apps.webcam.coremodel.NmeaData
import kotlinx.coroutines.flow.StateFlow

interface NmeaParserLocation {

    val data: NmeaData

    fun nmeaDataFlow(): StateFlow<NmeaData>

    fun parseFrame(frame: String): NmeaData
}
