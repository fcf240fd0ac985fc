package app.trip.model

/**
 * The edges of a map region in degrees, as the offline map list shows it on its map preview.
 */
data class MapBoundsHolder(
    val northLatitude: Double,
    val eastLongitude: Double,
    val southLatitude: Double,
    val westLongitude: Double,
)
