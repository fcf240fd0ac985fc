/*
 * Holds one recorded sample of a trip: time, position, altitude, speed, distances, accuracies and
 * attached photos, linked to its trip by UUID and optionally to a quick trip.
 */
package trip

import java.util.Date
import java.util.UUID

data class TripPoint(
    val id: Long,
    val tripId: UUID,
    val quickTripId: Long?,
    val date: Date,
    val totalTime: Long,
    val latitude: Double,
    val longitude: Double,
    val altitude: Float,
    val speed: Float,
    val distance: Float,
    // Never set; always null.
    val pulse: Int? = null,
    var photos: List<Photo>,
    val horizontalAccuracy: Float?,
    val verticalAccuracy: Float?,
    var totalDistance: Float
) {
    /**
     * Prints every field in data-class form, but always writes pulse=null whatever the field
     * holds.
     */
    override fun toString(): String {
        return "TripPoint(id=$id, tripId=$tripId, quickTripId=$quickTripId, date=$date, totalTime=$totalTime, latitude=$latitude, longitude=$longitude, altitude=$altitude, speed=$speed, distance=$distance, pulse=null, photos=$photos, horizontalAccuracy=$horizontalAccuracy, verticalAccuracy=$verticalAccuracy, totalDistance=$totalDistance)"
    }
}
