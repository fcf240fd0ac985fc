/*
 * Turns a trip with its points into map layer data. Every position becomes a (latitude, longitude)
 * pair, each photo takes its own point's position, and waypoints keep their description.
 */
package trip

import com.quanoria.android.apps.tracker.coremodel.trip.TripState

/**
 * The trip's route as the map layer draws it (the helper the callers named g_2.F): its points in
 * order, the end only once the trip is in the history, its photos and waypoints; [zoomToRoute]
 * says whether the map should zoom onto the route. Null while the trip has no point yet.
 */
fun TripWithData.toMapLayerConfig(zoomToRoute: Boolean): MapLayerConfig? {
    // Returns null for a trip with no points, which also keeps last() below from failing.
    val first = tripPoints.firstOrNull() ?: return null
    // The end marker is the last point only in the HISTORY state; for a running trip it stays
    // null.
    val end = tripPoints.last().takeIf { trip.state == TripState.HISTORY }
    return MapLayerConfig(
        Pair(first.latitude, first.longitude),
        tripPoints.map { Pair(it.latitude, it.longitude) },
        end?.let { Pair(it.latitude, it.longitude) },
        tripPoints.flatMap { point ->
            point.photos.map { PhotoMarker(Pair(point.latitude, point.longitude), it.localPath, it.photoUrl) }
        },
        waypoints.map { WaypointMarker(Pair(it.latitude, it.longitude), it.description) },
        zoomToRoute,
    )
}
