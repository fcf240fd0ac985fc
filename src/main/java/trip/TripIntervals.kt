package trip

/** A trip's marked segments and its laps, each a stretch between two trip points. */
class TripIntervals(val segments: List<TripInterval>, val laps: List<TripInterval>)

/**
 * The trip's segments (its descents) and laps (its climbs) as the elevation analysis found them;
 * null while the trip has no analysis.
 */
val Trip.intervals: TripIntervals?
    get() = geoData?.let { TripIntervals(it.downhillSegments, it.uphillSegments) }
