/*
 * Stores the current location in mapState and emits mapState; a null location does nothing.
 */
package com.quanoria.android.apps.map

import org.osmdroid.util.GeoPoint

suspend fun MapViewModel2.setFollowMyLocation() {
    locationRepository.currentLocation()?.run {
        val geo = GeoPoint(latitude, longitude)
        mapState.location = geo
        locationFlow.emit(mapState)
    }
}
