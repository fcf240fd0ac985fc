/*
 * Immutable value type for a described location tied to a trip and trip point id.
 */
package app.data.room

/**
 * Equality compares all nine properties.
 */
data class RoomWaypoint(
    val primaryId: Long?,
    val id: Int,
    val tripId: String,
    val description: String,
    val tripPointId: Int,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float,
)
