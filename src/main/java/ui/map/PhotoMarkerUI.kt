/*
 * Photo marker at a point, with an optional local file path and an optional remote URL.
 */
package ui.map

import org.osmdroid.util.GeoPoint

data class PhotoMarkerUI(
    val point: GeoPoint,
    val localFilePath: String?,
    val photoUrl: String?
) {
    /**
     * Returns true at once for the same instance; otherwise equal only when point, local path and
     * URL all match, checked in that order.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (other !is PhotoMarkerUI) false else {
                if (this.point != other.point) false else {
                    if (this.localFilePath != other.localFilePath) false else {
                        if (this.photoUrl != other.photoUrl) false else true
                    }
                }
            }
        }
    }
}
