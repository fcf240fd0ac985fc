package ui.map

/** A plain point marker on the map (a paddle spot, a boat log position), with the id of what it marks. */
data class Marker(
    val latitude: Double,
    val longitude: Double,
    val id: Long,
)
