package model

/**
 * One quick ride's row in the quick rides list: top and average speed and distance as
 * (value, unit) pairs, and the formatted lap time.
 */
data class TripRow(
    val maxSpeed: Pair<String, String>,
    val avgSpeed: Pair<String, String>,
    val time: String,
    val distance: Pair<String, String>,
)
