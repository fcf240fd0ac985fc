/*
 * Suspends while passing each repository location update to emitLocation.
 */
package com.quanoria.android.apps.map

internal suspend fun MapViewModel2.collectLocationUpdates() {
    locationRepository.locationUpdates().collect(::emitLocation)
}
