/*
 * Admits a location only while the repository's current source is the TCP NMEA source; the
 * location argument is never read.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource

class TcpNmeaLocationFilter(
    private val repository: LocationRepositoryImpl
) {

    suspend fun accept(
        location: LabLocation
    ): Boolean {
        return repository.currentSource is LocationSource.TcpNmeaSource
    }
}
