package resorts

import ui.map.ParkResortRouteDataUI

/** A trail of a park resort; only selected trails are drawn on the details map. */
data class ParkRouteItem(
    val name: String,
    val selected: Boolean,
    val route: ParkResortRouteDataUI,
)
