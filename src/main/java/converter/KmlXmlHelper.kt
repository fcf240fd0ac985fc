package converter

import android.location.Location
import com.quanoria.android.apps.datatrip.KmlImportItem
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import geo.GeoUtils
import gpx.GpxRoute
import gpx.GpxTrack
import gpx.GpxWaypoint
import trip.Photo
import trip.Trip
import trip.TripPoint
import trip.TripWithData
import trip.Waypoint
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Turns imported KML points and GPX routes, tracks and waypoints into new trips. Points without a
 * readable time get synthetic ones 5 s apart, ending about n × 5 s before now.
 */
object KmlXmlHelper {

    /** One trip from the coordinates of a KML file, with synthetic times. */
    fun kmlPointsToTrip(items: List<KmlImportItem>, geoUtils: GeoUtils, type: ActivityType, sourceId: Long): TripWithData {
        val tripWithData = newTrip("", type, sourceId)
        tripWithData.tripPoints = buildPoints(tripWithData.trip, items.map { ImportPoint(it.latitude, it.longitude, it.altitude, null) })
        finish(tripWithData, geoUtils)
        return tripWithData
    }

    /** One trip from a GPX route; the file's waypoints are tied to the nearest points. */
    fun routeToTrip(route: GpxRoute, geoUtils: GeoUtils, waypoints: List<GpxWaypoint>, type: ActivityType, sourceId: Long): TripWithData {
        val tripWithData = newTrip(route.name ?: "", type, sourceId)
        tripWithData.tripPoints = buildPoints(tripWithData.trip, route.routePoints.map { it.toImportPoint() })
        tripWithData.waypoints = buildWaypoints(tripWithData.trip, waypoints, tripWithData.tripPoints)
        finish(tripWithData, geoUtils)
        return tripWithData
    }

    /**
     * One trip from a GPX track. Each segment is built on its own, so ids, times and distances
     * restart per segment and the gap between segments adds no distance.
     */
    fun trackToTrip(track: GpxTrack, geoUtils: GeoUtils, waypoints: List<GpxWaypoint>, type: ActivityType, sourceId: Long): TripWithData {
        val tripWithData = newTrip(track.name ?: "", type, sourceId)
        tripWithData.tripPoints = track.trackSegments.flatMap { segment ->
            buildPoints(tripWithData.trip, segment.trackPoints.map { it.toImportPoint() })
        }
        tripWithData.waypoints = buildWaypoints(tripWithData.trip, waypoints, tripWithData.tripPoints)
        finish(tripWithData, geoUtils)
        return tripWithData
    }

    /** One trip from the bare waypoints of a GPX file that has no route or track. */
    fun wayPointsToTrip(points: List<GpxWaypoint>, geoUtils: GeoUtils, type: ActivityType, sourceId: Long): TripWithData {
        val tripWithData = newTrip("Sailing Journey", type, sourceId)
        tripWithData.tripPoints = buildPoints(tripWithData.trip, points.map { it.toImportPoint() })
        finish(tripWithData, geoUtils)
        return tripWithData
    }

    private class ImportPoint(val latitude: Double, val longitude: Double, val altitude: Float, val time: Date?)

    private fun GpxWaypoint.toImportPoint() =
        ImportPoint(latitude, longitude, (thirdValue ?: 0.0).toFloat(), timestamp?.toDate())

    private fun newTrip(name: String, type: ActivityType, sourceId: Long): TripWithData {
        val created = Date()
        val trip = Trip(
            UUID.randomUUID(), sourceId, name, false, created, created, type, 0L, 0L,
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.ACTIVE, null, false, null
        )
        return TripWithData(trip, emptyList(), emptyList(), emptyList(), emptyList<Any>(), emptyList())
    }

    private fun buildPoints(trip: Trip, points: List<ImportPoint>): List<TripPoint> {
        val tripPoints = ArrayList<TripPoint>()
        val stepMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        val baseTime = System.currentTimeMillis() - (points.size * 2 * stepMillis)
        var cumulativeDurationMs = 0L
        var firstPointTime = 0L
        points.forEachIndexed { index, point ->
            val last = tripPoints.getOrNull(index - 1)
            val pointDate = point.time ?: Date(index * stepMillis + baseTime)
            val result = FloatArray(1)
            val distance: Float
            val speed: Float
            if (last != null) {
                Location.distanceBetween(point.latitude, point.longitude, last.latitude, last.longitude, result)
                distance = result.last()
                // Whole seconds: a gap under one second gives an infinite or NaN speed, stored as 0.
                val rawSpeed = distance / ((pointDate.time - last.date.time) / 1000)
                speed = if (rawSpeed.isInfinite() || rawSpeed.isNaN()) 0f else rawSpeed
            } else {
                speed = 0f
                distance = 0f
            }
            tripPoints.add(
                TripPoint(
                    index.toLong(), trip.id, null, pointDate, cumulativeDurationMs,
                    point.latitude, point.longitude, point.altitude, speed, distance,
                    null, emptyList<Photo>(), null, null, (last?.totalDistance ?: 0f) + distance
                )
            )
            if (firstPointTime == 0L) {
                firstPointTime = pointDate.time
            } else {
                cumulativeDurationMs += pointDate.time - firstPointTime
            }
        }
        return tripPoints
    }

    /** Ties each waypoint to a point of the trip; an empty point list ties it to point id 0. */
    private fun buildWaypoints(trip: Trip, waypoints: List<GpxWaypoint>, tripPoints: List<TripPoint>): List<Waypoint> =
        waypoints.mapIndexed { index, item ->
            val waypointMillis = item.timestamp?.millis ?: 0L
            val closestPoint = tripPoints.minByOrNull { point ->
                point.date.time >= abs(point.date.time - waypointMillis)
            }
            Waypoint(
                index.toLong(), trip.id, item.label ?: "", closestPoint?.id ?: 0L,
                item.timestamp?.toDate() ?: Date(), item.latitude, item.longitude, (item.thirdValue ?: 0.0).toFloat()
            )
        }

    /** Works out the trip's totals from its points; duration and distance need at least one point. */
    private fun finish(tripWithData: TripWithData, geoUtils: GeoUtils) {
        val trip = tripWithData.trip
        val points = tripWithData.tripPoints
        if (points.isNotEmpty()) {
            trip.timeElapsed = points.last().date.time - points.first().date.time
            trip.totalDistance = points.last().totalDistance - points.first().totalDistance
            trip.lowestElevation = points.minOf { it.altitude }
            trip.highestElevation = points.maxOf { it.altitude }
            trip.averageSpeed = points.map { it.speed }.average().toFloat()
            trip.geoData = geoUtils.analyzeSafely(points, null)
            trip.modifyTime = points.last().date
        }
    }
}
