/*
 * Pushes one fixed NMEA data value into the repository's bluetoothDataFlow, suspending until that
 * emission completes.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.NmeaData

class NmeaDataEmitter(
    private val repository: LocationRepositoryImpl,
    private val data: NmeaData
) {

    suspend fun emitData() {
        repository.bluetoothDataFlow.emit(data)
    }
}
