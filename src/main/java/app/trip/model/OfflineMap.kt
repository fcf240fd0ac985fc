/*
 * Stores a named offline map area as a bounding box of west and east longitudes and north and
 * south latitudes, optionally tied to a trip id or ski resort id.
 */
package app.trip.model

data class OfflineMap(
    val id: Long,
    val name: String,
    val longitudeWest: Double,
    val latitudeNorth: Double,
    val longitudeEast: Double,
    val latitudeSouth: Double,
    val tripId: String?,
    val skiResortId:Long?
)
