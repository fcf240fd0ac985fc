/*
 * Waypoint marker at a point, with optional description text.
 */
package ui.map

import org.osmdroid.util.GeoPoint

data class WaypointMarkerUI(
    val point: GeoPoint,
    val description: String?
)
