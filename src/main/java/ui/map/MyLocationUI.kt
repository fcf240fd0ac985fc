/*
 * Immutable position for a location marker, with an optional bearing.
 */
package ui.map

import org.osmdroid.util.GeoPoint

data class MyLocationUI(
    val location: GeoPoint,
    val bearing: Float?
)
