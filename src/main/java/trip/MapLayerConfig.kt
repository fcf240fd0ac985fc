package trip

/**
 * A trip's route as the map layer draws it: start, the points in order, the end (null while the
 * trip runs), photo and waypoint markers, and f: whether the map should zoom onto the route.
 * Positions are (latitude, longitude) pairs.
 */
data class MapLayerConfig(
    val a: Pair<Double, Double>,
    val b: List<Pair<Double, Double>>,
    val c: Pair<Double, Double>?,
    val d: List<PhotoMarker>,
    val e: List<WaypointMarker>,
    val f: Boolean,
)
