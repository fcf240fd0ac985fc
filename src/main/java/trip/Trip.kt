package trip

import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import java.util.Date
import java.util.UUID

/**
 * Equality and hashCode cover every field, including the mutable ones. Changing a var after
 * storing a Trip in a hash set or map key breaks lookup. previewImageLocalPath and geoData default
 * to null.
 */
data class Trip(
        val id: UUID,
        var currentUserId: Long,
        var name: String,
        val fromWatch: Boolean,
        var date: Date,
        var modifyTime: Date,
        var activityType: ActivityType,
        var timeElapsed: Long,
        var restTimeElapsed: Long,
        var totalDistance: Float,
        var elevationGainSum: Float,
        var caloriesBurned: Float,
        var averageSpeed: Float,
        var maxSpeed: Float,
        var pace: Float,
        var lowestElevation: Float,
        var highestElevation: Float,
        var state: TripState,
        var previewImageLocalPath: String? = null,
        var synchronized: Boolean,
        var geoData: ElevationSummary? = null
) {
    /** The waypoints marked on the trip; kept outside equality, like the lists of [TripWithData]. */
    var waypoints: List<Waypoint> = emptyList()

    /** The summary the repository works out from the points, stored as [geoData]. */
    var mapBounds: ElevationSummary?
        get() = geoData
        set(value) { geoData = value }

    /** Set once the trip was uploaded; the same flag as [synchronized]. */
    var isFromSync: Boolean
        get() = synchronized
        set(value) { synchronized = value }

    var distance: Float
        get() = totalDistance
        set(value) { totalDistance = value }
}
