/*
 * Named park resort that groups its routes for drawing on the map.
 */
package ui.map

data class ParkResortMapDataUI(
    val name: String,
    val routes: List<ParkResortRouteDataUI>
)
