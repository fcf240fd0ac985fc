/*
 * Waits for a location and passes it to emitLocation; a null location is skipped.
 */
package com.quanoria.android.apps.map

suspend fun MapViewModel2.setShowMyLocation() {
    locationRepository.awaitLocation()?.run {
        emitLocation(this)
    }
}
