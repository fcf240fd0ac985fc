/*
 * Turns imported position data (raw location samples, a GPX route, the segments of a GPX track, or
 * a flat list of GPX waypoints) into a new TripWithData. Each builder starts an active TripInfo
 * with zero totals and turns its input into TripPoints in order. Each point gets its step distance
 * from Location.distanceBetween, a speed, a running total distance and a time offset from the
 * first point. Times come from the source where they can be read, and otherwise from a synthetic
 * 5-second grid that ends before now. Points must be assigned before buildTripWaypoints and
 * GpxSummaryUtilBuilder.fromPoints run, because both read tripWithData.points; a non-null summary
 * then feeds computeTripStatistics before the start, end and modified dates are set.
 */
package app.camera.util

import android.location.Location
import com.quanoria.android.apps.datatrip.DataPoint
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import geo.GpxSummaryUtilBuilder
import gpx.GpxRoute
import gpx.GpxTrack
import gpx.GpxWaypoint
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import trip.ElevationSummary
import tripdata.TripInfo
import tripdata.TripPoint
import tripdata.TripWaypoint
import trip.TripWithData

/**
 * Turns GPX waypoints into TripWaypoints in input order, tying each one to the trip point nearest
 * in time; the list index becomes the waypoint's first value. With an empty tripPoints list, every
 * waypoint gets a point id of 0.
 */
fun buildTripWaypoints(
    allTripsIds: String,
    waypoints: List<GpxWaypoint>,
    tripPoints: List<TripPoint>
): ArrayList<TripWaypoint> {
    val tripWaypoints = ArrayList<TripWaypoint>()
    waypoints.forEachIndexed { index, item ->
        val closestPoint = tripPoints.minByOrNull { point ->
            val waypointMillis = try {
                item.timestamp.millis
            } catch (e: Exception) {
                0L
            }
            // The point closest in time to the waypoint.
            abs(point.date.time - waypointMillis)
        }
        val id = closestPoint?.id?.toInt() ?: 0
        // A string that doesn't parse as a UUID gets a fresh random UUID, drawn anew for each
        // waypoint.
        val uuid = try {
            UUID.fromString(allTripsIds)
        } catch (e: Exception) {
            UUID.randomUUID()
        }
        val label = try {
            item.label ?: ""
        } catch (e: Exception) {
            ""
        }
        tripWaypoints.add(
            TripWaypoint(
                index.toLong(), uuid, label,
                id.toLong(),
                item.timestamp?.toDate() ?: Date(),
                item.latitude,
                item.longitude,
                (item.thirdValue ?: 0.0).toFloat()
            )
        )
    }
    return tripWaypoints
}

/**
 * Builds a trip from raw location samples, which carry no time here, so every point's time comes
 * from the synthetic grid; the name stays empty.
 */
fun createTripFromLocations(
    locations: ArrayList<DataPoint>,
    geoUtils: GpxSummaryUtilBuilder,
    type: ActivityType,
    sourceId: Long
): TripWithData {
    val created = Date()
    val tripInfo = TripInfo(
        UUID.randomUUID(), sourceId, "", false, created, created, type, 0L, 0L,
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.ACTIVE, null, false
    )
    val tripWithData = TripWithData(tripInfo, emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    val trip = tripWithData.trip
    tripInfo.name = ""
    val allTripsIds = trip.id.toString()
    val interpolatedPoints = ArrayList<TripPoint>()
    // The step is 5000 ms. baseTime puts the grid twice its own span in the past: with 10
    // locations, baseTime is now minus 100000 ms, so the points run from now-100 s to now-55 s, 5
    // s apart.
    val stepMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    val baseTime = System.currentTimeMillis() - (locations.size * 2 * stepMillis)
    var cumulativeDurationMs = 0L
    var firstPointTime = 0L

    locations.forEachIndexed { index, item2 ->
        val last = interpolatedPoints.getOrNull(index - 1)
        val pointTime = index * stepMillis + baseTime

        val result = FloatArray(1) { 0f }

        val distance: Float
        val speed: Float
        if (last != null) {
            // distanceBetween writes the distance in meters into result[0]; the array has one
            // element, so last() reads that value.
            Location.distanceBetween(
                item2.latitude, item2.longitude,
                last.latitude, last.longitude, result
            )
            distance = result.last()

            // Integer division gives whole seconds: 5000 ms gives 5, so 20 m gives a speed of 4
            // m/s. A gap under 1000 ms gives 0, and the division then yields Infinity or NaN,
            // which is replaced by 0.
            val time = ((pointTime - last.date.time) / 1000)
            val rawSpeed = distance / time
            speed = if (rawSpeed.isInfinite() || rawSpeed.isNaN()) 0f else rawSpeed
        } else {
            speed = 0f
            distance = 0f
        }
        val pointDate = Date(pointTime)
        // The first point keeps 0 because firstPointTime is set only after that point is added;
        // later points get 5000, 10000 and so on.
        if (firstPointTime != 0L) cumulativeDurationMs = pointDate.time - firstPointTime
        val point =
            TripPoint(
                index.toLong(),
                try {
                    UUID.fromString(allTripsIds)
                } catch (e: Exception) {
                    UUID.randomUUID()
                },
                null,
                pointDate,
                cumulativeDurationMs,
                item2.latitude,
                item2.longitude,
                item2.altitude,
                speed,
                distance,
                null,
                emptyList(),
                null,
                null,
                (last?.totalDistance ?: 0f) + distance
            )

        interpolatedPoints.add(point)
        // Durations are offsets from the first point's time.
        if (firstPointTime == 0L) {
            firstPointTime = pointDate.time
        }
    }
    // Add points to your Trip object
    tripWithData.points = interpolatedPoints
    // Statistics are computed only when there are points and the summary is non-null; otherwise
    // duration, distance and speeds keep the zeros passed to TripInfo.
    if (interpolatedPoints.isNotEmpty()) {
        val elevation = GpxSummaryUtilBuilder.fromPoints(geoUtils, tripWithData.points)
        if (elevation != null)
            tripWithData.computeTripStatistics(elevation)
    }
    // With no points, date is the creation time and end is a new Date taken slightly later.
    trip.date = tripWithData.points.firstOrNull()?.date ?: created
    trip.end = tripWithData.points.lastOrNull()?.date ?: Date()
    trip.modified = trip.end
    return tripWithData
}

/**
 * Builds a trip from a GPX route. Each route point uses its own timestamp where it can be read and
 * the grid time otherwise, and the route's name becomes the trip name.
 */
fun createTripFromRoute(
    route: GpxRoute,
    geoUtils: GpxSummaryUtilBuilder,
    waypoints: List<GpxWaypoint>,
    type: ActivityType,
    sourceId: Long
): TripWithData {
    val created = Date()
    val tripInfo = TripInfo(
        UUID.randomUUID(), sourceId, "", false, created, created, type, 0L, 0L,
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.ACTIVE, null, false
    )
    val tripWithData = TripWithData(tripInfo, emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    val trip = tripWithData.trip
    tripInfo.name = route.name ?: ""
    val routePoints = route.routePoints
    val allTripsIds = trip.id.toString()
    val interpolatedPoints = ArrayList<TripPoint>()
    val stepMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    val baseTime = System.currentTimeMillis() - (routePoints.size * 2 * stepMillis)
    var cumulativeDurationMs = 0L
    var firstPointTime = 0L

    routePoints.forEachIndexed { index, point ->
        val last = interpolatedPoints.getOrNull(index - 1)
        val pointTime = index * stepMillis + baseTime
        val timestamp = point.timestamp
        val result = FloatArray(1) { 0f }
        val distance: Float
        val speed: Float
        if (last != null) {
            Location.distanceBetween(
                point.latitude, point.longitude,
                last.latitude, last.longitude, result
            )
            distance = result.last()
            // An unreadable timestamp falls back to the grid time for this index. That is the same
            // value the point's date falls back to below, so speed and date stay consistent for
            // that point.
            val millis = try {
                timestamp.millis
            } catch (e: Exception) {
                pointTime
            }
            val rawSpeed = distance / ((millis - last.date.time) / 1000)
            speed = if (rawSpeed.isInfinite() || rawSpeed.isNaN()) 0f else rawSpeed
        } else {
            speed = 0f
            distance = 0f
        }
        val pointDate = try {
            timestamp.toDate()
        } catch (e: Exception) {
            Date(pointTime)
        }

        if (firstPointTime != 0L) cumulativeDurationMs = pointDate.time - firstPointTime
        val tripPoint = TripPoint(
            index.toLong(),
            try {
                UUID.fromString(allTripsIds)
            } catch (e: Exception) {
                UUID.randomUUID()
            },
            null,
            pointDate,
            cumulativeDurationMs,
            point.latitude,
            point.longitude,
            (point.thirdValue ?: 0.0).toFloat(),
            speed,
            distance,
            null,
            emptyList(),
            null,
            null,
            (last?.totalDistance ?: 0f) + distance
        )

        interpolatedPoints.add(tripPoint)

        if (firstPointTime == 0L) {
            firstPointTime = pointDate.time
        }
    }

    // Add points to your Trip object
    tripWithData.points = interpolatedPoints
    // This runs after the points are assigned, because waypoint matching searches
    // tripWithData.points.
    tripWithData.waypoints = buildTripWaypoints(
        trip.id.toString(), waypoints, tripWithData.points,
    )
    if (tripWithData.points.isNotEmpty()) {
        val elevation = GpxSummaryUtilBuilder.fromPoints(geoUtils, tripWithData.points)
        if (elevation != null)
            tripWithData.computeTripStatistics(elevation)

        // date, end and modified move only with points. Otherwise all keep the creation time.
        trip.date = tripWithData.points.firstOrNull()?.date ?: created
        trip.end = tripWithData.points.lastOrNull()?.date ?: Date()
        trip.modified = trip.end
    }
    return tripWithData
}

/**
 * Builds one trip from every segment of a GPX track, concatenating the segments in order; the
 * track name becomes the trip name.
 */
fun createTripFromGpx(
    track: GpxTrack,
    geoUtils: GpxSummaryUtilBuilder,
    waypoints: List<GpxWaypoint>,
    type: ActivityType,
    sourceId: Long
): TripWithData {
    println("======= GPX ============ track to trip with data")
    val created = Date()
    val tripInfo = TripInfo(
        UUID.randomUUID(), sourceId, "", false, created, created, type, 0L, 0L,
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.ACTIVE, null, false
    )
    val tripWithData = TripWithData(tripInfo, emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    val trip = tripWithData.trip
    tripInfo.name = track.name ?: ""
    val allTripsIds = trip.id.toString()
    // Each segment is built on its own. Synthetic times, indices and distance restart, and a
    // segment's first point has no predecessor, so the gap between segments adds no distance;
    // totalDistance goes on from the previous segment's end, and totalTime from the track's first
    // point. Empty segments contribute no points.
    var segmentStartDistance = 0f
    var firstPointTime = 0L
    val segmentPoints = track.trackSegments.map { segment ->
        val trackPoints = segment.trackPoints
        println("======= GPX =========== track point to track")
        if (trackPoints.isEmpty()) {
            emptyList<TripPoint>()
        } else {
            val interpolatedPoints1 = ArrayList<TripPoint>()
            val stepMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            // Each segment has its own grid, anchored to its own size (4 points give now minus 40
            // s), so synthetic times from different segments can overlap.
            val baseTime = System.currentTimeMillis() - (trackPoints.size * 2 * stepMillis)
            var cumulativeDurationMs = 0L
            trackPoints.forEachIndexed { index, point ->
                val last = interpolatedPoints1.getOrNull(index - 1)
                val pointTime = index * stepMillis + baseTime
                val timestamp = point.timestamp
                val result = FloatArray(1) { 0f }
                val distance: Float
                val speed: Float
                if (last != null) {
                    Location.distanceBetween(
                        point.latitude, point.longitude,
                        last.latitude, last.longitude, result
                    )
                    distance = result.last()
                    // The try only guards the log line, so an unreadable timestamp skips the print
                    // and does not stop the loop.
                    try {
                        println("======= GPX ============ track time ${timestamp.millis}")
                    } catch (e: Exception) {
                    }
                    val millis = try {
                        timestamp.millis
                    } catch (e: Exception) {
                        pointTime
                    }
                    val rawSpeed = distance / ((millis - last.date.time) / 1000)
                    speed = if (rawSpeed.isInfinite() || rawSpeed.isNaN()) 0f else rawSpeed
                } else {
                    speed = 0f
                    distance = 0f
                }
                val pointDate = try {
                    timestamp.toDate()
                } catch (e: Exception) {
                    Date(pointTime)
                }
                // firstPointTime is shared across segments: if the track's first point is at T and
                // the second segment starts at T+600000, that point gets 600000, not 0.
                if (firstPointTime != 0L) cumulativeDurationMs = pointDate.time - firstPointTime
                val tripPoint = TripPoint(
                    index.toLong(),
                    try {
                        UUID.fromString(allTripsIds)
                    } catch (e: Exception) {
                        UUID.randomUUID()
                    },
                    null,
                    pointDate,
                    cumulativeDurationMs,
                    point.latitude,
                    point.longitude,
                    (point.thirdValue ?: 0.0).toFloat(),
                    speed,
                    distance,
                    null,
                    emptyList(),
                    null,
                    null,
                    (last?.totalDistance ?: segmentStartDistance) + distance
                )
                interpolatedPoints1.add(tripPoint)
                if (firstPointTime == 0L) {
                    firstPointTime = pointDate.time
                }
            }
            // last() has a value here because this branch runs only for non-empty segments.
            segmentStartDistance = interpolatedPoints1.last().totalDistance

            interpolatedPoints1
        }
    }
    // Add points to your Trip object
    tripWithData.points = segmentPoints.flatten()
    tripWithData.waypoints = buildTripWaypoints(
        trip.id.toString(),
        waypoints,
        tripWithData.points,
    )
    if (tripWithData.points.isNotEmpty()) {
        val elevation = GpxSummaryUtilBuilder.fromPoints(geoUtils, tripWithData.points)
        if (elevation != null)
            tripWithData.computeTripStatistics(elevation)
    }
    trip.date = tripWithData.points.firstOrNull()?.date ?: created
    trip.end = tripWithData.points.lastOrNull()?.date ?: Date()
    trip.modified = trip.end
    println("======= GPX ============ track to trip with data2 ${trip.end}")
    return tripWithData
}

/**
 * Does the same conversion for a flat list of GPX waypoints, with a fixed name and no trip
 * waypoints attached; timestamps are handled as for route points.
 */
fun createSailingTripFromPoints(
    points: List<GpxWaypoint>,
    geoUtils: GpxSummaryUtilBuilder,
    type: ActivityType,
    sourceId: Long
): TripWithData {
    println("======= GPX ============ track to trip with data")
    val created = Date()
    val tripInfo = TripInfo(
        UUID.randomUUID(), sourceId, "", false, created, created, type, 0L, 0L,
        0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, TripState.ACTIVE, null, false
    )
    val tripWithData = TripWithData(tripInfo, emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    val trip = tripWithData.trip
    tripInfo.name = "Sailing Journey"
    val interpolatedPoints = ArrayList<TripPoint>()
    val stepMillis = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    val baseTime = System.currentTimeMillis() - (points.size * 2 * stepMillis)
    var cumulativeDurationMs = 0L
    var firstPointTime = 0L

    points.forEachIndexed { index, item ->
        val allTripsIds = trip.id.toString()
        val last = interpolatedPoints.getOrNull(index - 1)
        val pointTime = index * stepMillis + baseTime
        val timestamp = item.timestamp
        val result = FloatArray(1) { 0f }
        val distance: Float
        val speed: Float
        if (last != null) {
            Location.distanceBetween(
                item.latitude, item.longitude,
                last.latitude, last.longitude, result
            )
            distance = result.last()
            try {
                println("======= GPX ============ track time ${timestamp.millis}")
            } catch (e: Exception) {
            }
            val millis = try {
                timestamp.millis
            } catch (e: Exception) {
                pointTime
            }
            val rawSpeed = distance / ((millis - last.date.time) / 1000)
            speed = if (rawSpeed.isInfinite() || rawSpeed.isNaN()) 0f else rawSpeed
        } else {
            speed = 0f
            distance = 0f
        }
        val pointDate = try {
            timestamp.toDate()
        } catch (e: Exception) {
            Date(pointTime)
        }
        if (firstPointTime != 0L) cumulativeDurationMs = pointDate.time - firstPointTime
        val item2 = TripPoint(
            index.toLong(),
            try {
                UUID.fromString(allTripsIds)
            } catch (e: Exception) {
                UUID.randomUUID()
            },
            null,
            pointDate,
            cumulativeDurationMs,
            item.latitude,
            item.longitude,
            (item.thirdValue ?: 0.0).toFloat(),
            speed,
            distance,
            null,
            emptyList(),
            null,
            null,
            (last?.totalDistance ?: 0f) + distance
        )
        interpolatedPoints.add(item2)
        if (firstPointTime == 0L) {
            firstPointTime = pointDate.time
        }
    }
    // Add points to your Trip object
    tripWithData.points = interpolatedPoints
    if (interpolatedPoints.isNotEmpty()) {
        val elevation = GpxSummaryUtilBuilder.fromPoints(geoUtils, tripWithData.points)
        if (elevation != null)
            tripWithData.computeTripStatistics(elevation)
    }
    trip.date = tripWithData.points.firstOrNull()?.date ?: created
    trip.end = tripWithData.points.lastOrNull()?.date ?: Date()
    trip.modified = trip.end
    println("======= GPX ============ track to trip with data2 ${trip.end}")
    return tripWithData
}

/**
 * Fills trip totals from the points already set. Duration is the last point's time minus the
 * first's, and distance is the last running total minus the first, which is 0 for the builders
 * above.
 */
fun TripWithData.computeTripStatistics(elevation: ElevationSummary) {
    val trip = this.trip
    if (points.isNotEmpty()) {
        trip.duration = points.last().date.time - points.first().date.time
        trip.distance = points.last().totalDistance - points.first().totalDistance
    }
    // Minimum and maximum elevation come from point altitudes; with no points both are 0.
    trip.minElevation = points.minByOrNull { it.altitude }?.altitude ?: 0f
    trip.maxElevation = points.maxByOrNull { it.altitude }?.altitude ?: 0f
    // This is a plain mean of per-point speeds and includes the first point's 0: speeds 0, 4 and 6
    // give about 3.33.
    trip.averageSpeed = if (points.isEmpty()) 0f else points.map { it.speed }.average().toFloat()
    // The pace as UnitFormatter works it out: minutes over km, times 60. A zero distance gives
    // Infinity or NaN, so trip.speed keeps its earlier value.
    val avgSpeed = ((trip.duration / 1000.0) / 60.0 / (trip.distance / 1000.0) * 60.0)
        .takeUnless { it.isNaN() || it.isInfinite() }?.toFloat()

    if (avgSpeed != null) {
        trip.speed = avgSpeed
    }
    // The summary object is stored as passed, after the totals above.
    trip.elevation = elevation
}
