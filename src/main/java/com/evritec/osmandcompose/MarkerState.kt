/*
 * Holds Compose-observable state for one map marker: position, rotation, and at most one attached
 * MapMarker. The Saver stores only position and rotation, so a restored state starts with no
 * marker attached.
 */
package com.evritec.osmandcompose

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import mapmarker.MapMarker
import org.osmdroid.util.GeoPoint

class MarkerState(
    geoPoint: GeoPoint,
    rotation: Float
) {
    val position = mutableStateOf(geoPoint)
    val rotation = mutableFloatStateOf(rotation)
    val marker = mutableStateOf<MapMarker?>(null)

    fun setMarker(markerRef: MapMarker?) {
        // Passing null when nothing is attached changes nothing. Attaching works when empty, and
        // passing null detaches. Attaching a second marker while one is held throws.
        if (marker.value != null || markerRef != null) {
            if (marker.value != null && markerRef != null) {
                throw IllegalStateException("MarkerState may only be associated with one Marker at a time.")
            }
            marker.value = markerRef
        }
    }

    companion object {
        /**
         * The saved list order is latitude, longitude, rotation, and restore reads the same
         * indexes. For example, [46.5, 7.9, 90f] restores GeoPoint(46.5, 7.9) with rotation 90.
         */
        val Saver: Saver<MarkerState, Any> = listSaver(
            save = {
                listOf(
                    it.position.value.latitude,
                    it.position.value.longitude,
                    it.rotation.floatValue
                )
            },
            restore = { value ->
                val lat = value[0] as Double
                val lon = value[1] as Double
                val rotation = value[2] as Float

                MarkerState(GeoPoint(lat, lon), rotation)
            }
        )
    }
}
