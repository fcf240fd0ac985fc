package resorts

import androidx.compose.ui.graphics.Color
import ui.map.ParkResortRouteDataUI

/**
 * A trail of a park resort: its length and vertical drop as (value, unit) in the user's units, its
 * colour and route; only selected trails are drawn on the details map.
 */
data class ParkRouteItem(
    val id: Long,
    val name: String,
    val distance: Pair<String, String>,
    val vertical: Pair<String, String>,
    val color: Color,
    val route: ParkResortRouteDataUI,
    val selected: Boolean = true,
)
