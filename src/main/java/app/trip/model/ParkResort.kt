/*
 * Holds a resort's id, name and single coordinate together with the list of its ParkTrail entries.
 */
package app.trip.model

data class ParkResort(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val trails: List<ParkTrail>
)
