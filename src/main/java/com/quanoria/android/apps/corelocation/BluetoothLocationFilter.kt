/*
 * Admits a location whenever the repository's current source is anything other than GPS, without
 * reading the location itself.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource

class BluetoothLocationFilter(
    private val repository: LocationRepositoryImpl
) {

    suspend fun accept(
        location: LabLocation
    ): Boolean {
        return repository.currentSource != LocationSource.GPSSource
    }
}
