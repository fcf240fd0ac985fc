/*
 * One named, coloured line of points that belongs to a park resort.
 */
package ui.map

import androidx.compose.ui.graphics.Color
import org.osmdroid.util.GeoPoint

data class ParkResortRouteDataUI(
    val points: ArrayList<GeoPoint>,
    val color: Color,
    val name: String
)
