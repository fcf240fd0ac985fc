/*
 * Moves the camera to the data's route or its location, jumping on the first call and animating
 * once the flag is set. A route marked for zooming is fit by its bounding box; otherwise the
 * camera centers on the location at zoom 18. Errors are caught, and after a 150 ms pause the flag
 * is set true.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.MutableState
import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.delay
import org.osmdroid.views.MapController
import ui.map.MapDataUI

internal suspend fun zoomToLocation(data: MapDataUI, cameraState: CameraState, wasInitialAnimation: MutableState<Boolean>) {
    val route = data.route
    if (route?.zoomOnRoute == true) {
        val boundingBox = route.getBoundingBox()
        println("=============== box boundingBox $boundingBox")
        try {
            cameraState.stopAnimation()
            cameraState.zoomToBoundingBox(
                boundingBox,
                wasInitialAnimation.value,
            )
        } catch (e: Exception) {
        }
    } else {
        data.location?.let {
            try {
                cameraState.stopAnimation()
                // Here the first call jumps (0 ms) and later ones animate over 350 ms.
                if (wasInitialAnimation.value) {
                    println("==== ralneno zoom animate")
                    val controller = cameraState.map?.controller ?: throw IllegalStateException("Invalid Map attached!")
                    (controller as MapController).animateTo(it, 18.0, 350L)
                } else {
                    val controller = cameraState.map?.controller ?: throw IllegalStateException("Invalid Map attached!")
                    (controller as MapController).animateTo(it, 18.0, 0L)
                }
            } catch (e: Exception) {}
        }
    }
    delay(150)
    wasInitialAnimation.value = true
}
