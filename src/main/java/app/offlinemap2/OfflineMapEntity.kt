/*
 * An offline map's name, west/north/east/south bounds, and optional trip and ski resort ids.
 */
package app.offlinemap2

data class OfflineMapEntity(
    val id: Long,
    val name: String,
    val longitudeWest: Double,
    val latitudeNorth: Double,
    val longitudeEast: Double,
    val latitudeSouth: Double,
    val tripId: String?,
    val skiResortId: Long?
)
