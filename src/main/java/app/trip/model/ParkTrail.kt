/*
 * Describes one trail by its start and end coordinates and an encoded path string, with optional
 * distance, vertical and red, green and blue color values, each of which may be null.
 */
package app.trip.model

data class ParkTrail(
    val id: Long,
    val name: String,
    val startLatitude: Double,
    val startLongitude: Double,
    val endLatitude: Double,
    val endLongitude: Double,
    val encodedPath: String,
    val distance: Float?,
    val vertical: Float?,
    val colorR: Int?,
    val colorG: Int?,
    val colorB: Int?,
)
