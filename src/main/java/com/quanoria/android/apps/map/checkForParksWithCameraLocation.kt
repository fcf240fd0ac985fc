/*
 * Emits a camera point to pointFlow and keeps it in currentPoint when none is kept yet or it is
 * far enough away; nearer points are dropped, so distance is measured from the last emitted point.
 */
package com.quanoria.android.apps.map

import android.location.Location
import org.osmdroid.util.GeoPoint

suspend fun MapViewModel2.checkForParksWithCameraLocation(geoPoint: GeoPoint) {
    val result = FloatArray(1)
    currentPoint?.let {
        Location.distanceBetween(
            it.latitude,
            it.longitude,
            geoPoint.latitude,
            geoPoint.longitude,
            result
        )
        // Only reload once the camera has moved at least 1 km
        if (result[0] >= 1000) {
            currentPoint = geoPoint
            pointFlow.emit(geoPoint)
        }
    } ?: run {
        currentPoint = geoPoint
        pointFlow.emit(geoPoint)
    }
}
