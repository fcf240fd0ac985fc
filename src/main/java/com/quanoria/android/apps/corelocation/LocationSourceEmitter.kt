/*
 * Pushes one fixed location source into the repository's sourceFlow, suspending until that
 * emission completes.
 */
package com.quanoria.android.apps.corelocation

import com.quanoria.android.apps.webcam.coremodel.LocationSource

class LocationSourceEmitter(
    private val repository: LocationRepositoryImpl,
    private val source: LocationSource
) {

    suspend fun emitSource() {
        repository.sourceFlow.emit(source)
    }
}
