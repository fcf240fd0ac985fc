/*
 * Delegates every call to a private NmeaParserLocationImpl built from the same converter and
 * dispatcher, so the boat's source gets a parser instance of its own.
 */
package com.quanoria.android.barometer.corenmea

import com.quanoria.android.apps.webcam.coremodel.NmeaData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

/**
 * The parser of the boat's data source (Bluetooth or TCP). It keeps its own snapshot, apart from
 * the one of the phone's GPS receiver, and parses each sentence as that one does.
 */
class NmeaParserImpl(
    unitsConverter: NmeaUnitsConverter,
    ioDispatcher: CoroutineDispatcher,
) : NmeaParser {

    private val parser = NmeaParserLocationImpl(unitsConverter, ioDispatcher)

    override fun nmeaDataFlow(): StateFlow<NmeaData> = parser.nmeaDataFlow()

    override fun parseFrame(frame: String): NmeaData = parser.parseFrame(frame)
}
