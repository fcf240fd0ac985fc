/*
 * Bundles a center location and radius with a list of spots and an optional selected spot.
 */
package ralneno

import com.quanoria.android.apps.map.MapRadius
import com.quanoria.android.apps.webcam.coremodel.LabLocation

/**
 * Equality compares the spots list by content, so mutating that list changes the hash code.
 */
data class PaddleSpots(
    val centerLocation: LabLocation,
    val radius: MapRadius,
    val spots : ArrayList<RalneNo>,
    val selectedSpot : RalneNo?
) {
    // Printed under the UI model name
    override fun toString(): String =
        "PaddleSpotsUI(centerLocation=$centerLocation, radius=$radius, spots=$spots, selectedSpot=$selectedSpot)"
}
