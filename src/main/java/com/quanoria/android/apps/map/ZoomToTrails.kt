/*
 * Flattens the points of all given trails into one list and moves the camera to a box around them,
 * enlarged by a factor of 1.2. A single point gets two padding corners so the box has size, and an
 * empty list causes no move.
 */
package com.quanoria.android.apps.map

import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.delay
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import ui.map.ParkResortRouteDataUI

suspend fun CameraState.zoomToTrails(trails: List<ParkResortRouteDataUI>) {
    delay(200)
    println("============ map zoom ${trails.size}")
    trails.map { it.points }.flatten().let {
        if (it.size == 1) {
            with(it) {
                val geoPoints = mutableListOf<GeoPoint>()
                geoPoints.addAll(it)
                // Example: a point at 46.000, 7.000 adds corners 46.003, 7.003 and 45.997, 6.997,
                // a box 0.006 degrees each way that scaling by 1.2 widens to about 0.0072.
                geoPoints.add(
                    GeoPoint(
                        it.first().latitude + 0.003,
                        it.first().longitude + 0.003,
                    )
                )
                geoPoints.add(
                    GeoPoint(
                        it.first().latitude - 0.003,
                        it.first().longitude - 0.003,
                    )
                )

                val bbox = BoundingBox.fromGeoPoints(geoPoints).increaseByScale(1.2f)
                zoomToBoundingBox(bbox, true)

            }

        } else if (it.isNotEmpty()) {

            // Reached when there are two or more points.
            val bbox = BoundingBox.fromGeoPoints(it).increaseByScale(1.2f)
            zoomToBoundingBox(bbox, true)
        }
    }
}
