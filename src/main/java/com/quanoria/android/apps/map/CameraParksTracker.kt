/*
 * Checks for parks at the camera's centre on a loop while the park flag is true; with the flag
 * false it returns at once.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import com.evritec.osmandcompose.CameraState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CameraParksTracker(
    showParkResorts: Boolean,
    viewModel: MapViewModel2,
    cameraState: CameraState,
) {
    if (showParkResorts) {
        // Re-checks the camera position for nearby parks every two seconds.
        while (true) {
            // A position of exactly 0,0 is skipped, but either coordinate being non-zero is enough
            // to check.
            cameraState.geoPoint.also { loc ->
                if (loc.latitude != 0.0 || loc.longitude != 0.0) {
                    viewModel.viewModelScope.launch {
                        viewModel.checkForParksWithCameraLocation(loc)
                    }
                }
            }
            // The loop only ends when the caller's coroutine is cancelled.
            delay(2000)
        }
    }
}
