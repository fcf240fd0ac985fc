/*
 * Holds an id, title, coordinate, optional body of water and a list of RalneNoFeature entries.
 */
package app.trip.model

data class RalneNo(
    val id: Long,
    val title: String,
    val latitude:Double,
    val longitude: Double,
    val bodyOfWater:String?,
    val features: List<RalneNoFeature>
)
