/*
 * Parses each NMEA frame, publishes the full parsed data on the repository's nmeaDataFlow, then
 * forwards any location it holds.
 */
package com.quanoria.android.apps.corelocation

import kotlinx.coroutines.flow.FlowCollector

class NmeaLocationParser(private val downstream: FlowCollector<Any?>, private val repository: LocationRepositoryImpl) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
       val nmeaLoc = repository.nmeaParser.parseFrame(value)
       // The parsed data is published even when it carries no location.
       repository.nmeaDataFlow.emit(nmeaLoc)
        nmeaLoc.location?.let {downstream.emit(it)}

    }
}
