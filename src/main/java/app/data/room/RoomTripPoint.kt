/*
 * Immutable value type bundling one trip point's identifiers, coordinates, elevation range,
 * timing, speed statistics, distance and nullable accuracy values.
 */
package app.data.room

/**
 * As a data class, equals and hashCode compare all seventeen properties, including the nullable
 * primaryId.
 */
data class RoomTripPoint(
    val primaryId: Long?,
    val id: Int,
    val tripId: String,
    val quickTripId: Int?,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float,
    val minElevation: Float,
    val maxElevation: Float,
    val time: Long,
    val averageSpeed: Float,
    val maxSpeed: Float,
    val minSpeed: Float,
    val distance: Float,
    val horizontalAccuracy: Float?,
    val verticalAccuracy: Float?,
)
