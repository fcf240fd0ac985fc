/*
 * Parses each NMEA frame and forwards any location found downstream, while a separate IO coroutine
 * passes the parsed data to bluetoothLocationUpdate.
 */
package com.quanoria.android.apps.corelocation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BluetoothNmeaParser(
    private val downstream: FlowCollector<Any?>,
    private val repository: LocationRepositoryImpl
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val data = repository.nmeaParser.parseFrame(value)
        // The launched coroutine is not awaited, so the location goes downstream without waiting
        // for the update.
        repository.scope.launch(Dispatchers.IO) {
            bluetoothLocationUpdate(repository, data)
        }
        data.location?.let { downstream.emit(it) }
    }
}
