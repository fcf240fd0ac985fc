/*
 * Animates the camera to fit a given box; a null box or a failed zoom does nothing.
 */
package com.quanoria.android.apps.map

import com.evritec.osmandcompose.CameraState
import org.osmdroid.util.BoundingBox

fun showBoxOverlay(boxOverlay: BoundingBox?, cameraState: CameraState) {
  println("=============== box overlay $boxOverlay")
  boxOverlay?.let {
    try {
      cameraState.zoomToBoundingBox(it, true)
    } catch (e: Exception) { }
  }
}
