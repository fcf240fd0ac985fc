/*
 * Describes a route on the map: its start, path points, optional end, photo and waypoint markers,
 * and a flag for zooming onto it.
 */
package ui.map

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

data class RouteDataUI(
    val startPoint: GeoPoint,
    val points: ArrayList<GeoPoint>,
    val endPoint: GeoPoint?,
    val photos: ArrayList<PhotoMarkerUI>,
    val waypoints: ArrayList<WaypointMarkerUI>,
    val zoomOnRoute: Boolean
) {
    /**
     * The box covers only points, not the start, end or markers, and is enlarged by a scale of 1.2
     * around its centre.
     */
    fun getBoundingBox(): BoundingBox {
        return if (this.points.size == 1) {
            // A single point has no extent, so pad it with two nearby corners.
            BoundingBox.fromGeoPoints(
                ArrayList<GeoPoint>().apply {
                    addAll(points)
                    // For a point at (10, 20), the corners (10.003, 20.003) and (9.997, 19.997)
                    // give a 0.006-degree span, which scaling widens to about 0.0072.
                    add(
                        GeoPoint(
                            points.first().latitude + 0.003,
                            points.first().longitude + 0.003
                        )
                    )
                    add(
                        GeoPoint(
                            points.first().latitude - 0.003,
                            points.first().longitude - 0.003
                        )
                    )
                }
            ).increaseByScale(1.2f)
        } else {
            BoundingBox.fromGeoPoints(points).increaseByScale(1.2f)
        }
    }
}
