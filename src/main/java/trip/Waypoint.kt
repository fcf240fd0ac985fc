/*
 * Marks one described spot on a trip, linked to a trip point by its id.
 */
package trip

import java.util.Date
import java.util.UUID

data class Waypoint(
    val id: Long,
    val tripId: UUID,
    val description: String,
    val tripPointId: Long,
    val date: Date,
    val latitude: Double,
    val longitude: Double,
    val altitude: Float
)
