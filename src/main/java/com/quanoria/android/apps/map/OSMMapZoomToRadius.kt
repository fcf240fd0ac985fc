/*
 * Fits the camera around the data's radius circle after a 500 ms wait, animating only once the
 * flag is set, and always sets the flag when a radius exists.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.delay
import org.osmdroid.util.BoundingBox
import ui.map.MapDataUI

internal suspend fun zoomToRadius(data: MapDataUI, cameraState: CameraState, wasInitialAnimation: MutableState<Boolean>) {
    // Any location, even with a radius, skips this and leaves the flag as is.
    data.location?.let { return }
    data.radius?.let { radius ->
        try {
            delay(500)
        } catch (e: Exception) {
            // A cancelled wait skips the zoom.
            wasInitialAnimation.value = true
            return
        }
        try {
            println("==== ralneno zoom start")
            cameraState.stopAnimation()
            val center = radius.center
            // Pad the radius by 10% so the whole circle fits on screen.
            val radiusLng = radius.radius * 1.100
            // A 1000 m radius becomes 1100 m, giving points at bearings 0, 90, 180 and 270.
            val boundingBox = BoundingBox.fromGeoPoints(listOf(
                center.destinationPoint(radiusLng, 0.0),
                center.destinationPoint(radiusLng, 90.0),
                center.destinationPoint(radiusLng, 180.0),
                center.destinationPoint(radiusLng, 270.0),
            ))
            cameraState.zoomToBoundingBox(
                boundingBox,
                wasInitialAnimation.value,
            )
            println("==== ralneno zoom end")
        } catch (e: Exception) { }
        wasInitialAnimation.value = true
    }
}
