/*
 * Zooms the camera to fit each new non-null list of park resort trails, while a null list leaves
 * the camera alone.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.map.ParkResortRouteDataUI

@Composable
fun ZoomToParkTrails(
    parkResortTrails: List<ParkResortRouteDataUI>?,
    scope: CoroutineScope,
    cameraState: CameraState
) {
    LaunchedEffect(parkResortTrails) {
        parkResortTrails?.let {
            // Launched in the caller's scope, so a new list does not cancel a zoom already
            // underway.
            scope.launch {
                cameraState.zoomToTrails(parkResortTrails)
            }

        }
    }
}
