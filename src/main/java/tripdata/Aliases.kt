/*
 * The import code sees the stored classes themselves, so no mapping is needed.
 */
package tripdata

// The trip import's names (app/camera/util/KmlXmlHelper.kt) for the stored trip classes.
typealias TripInfo = trip.Trip
typealias TripPoint = trip.TripPoint
typealias TripWaypoint = trip.Waypoint
