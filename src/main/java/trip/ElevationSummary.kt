package trip

/**
 * What the elevation analysis finds in a trip: the downhill and uphill stretches with their
 * distances (m), times (ms) and vertical totals (m), the mean slope in degrees, and how many
 * descents (rides) and climbs (lifts) there were.
 */
data class ElevationSummary(
    val downhillSegments: List<TripInterval>,
    val uphillSegments: List<TripInterval>,
    val downhillDistance: Float,
    val uphillDistance: Float,
    val downhillTime: Long,
    val uphillTime: Long,
    val skiVertical: Float,
    val ascentVertical: Float,
    val slope: Double,
    val rides: Int,
    val lifts: Int,
) {
    /** Every stretch, descents and climbs alike. */
    val intervals: List<TripInterval> get() = downhillSegments + uphillSegments
}
