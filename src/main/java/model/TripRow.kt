package model

/**
 * One quick ride's row in the quick rides list: top and average speed and distance as
 * (value, unit) pairs, and the formatted lap time.
 */
data class TripRow(
    val quickRideSpeed: Pair<String, String>,
    val quickRideAvgSpeed: Pair<String, String>,
    val quickRideTime: String,
    val quickRideDistance: Pair<String, String>,
)
