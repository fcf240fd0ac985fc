/*
 * Splits a trip's altitude profile into alternating uphill and downhill intervals, then totals
 * their distance, duration, climb and average slope angle. analyze sorts the points and keeps a
 * running distance. It slides a window over the most recent points to pick turning points.
 * Consecutive turning points then become intervals, which are summed into an ElevationSummary and
 * kept in lastResult. analyzeSafely wraps analyze, and lastResult is the only state kept between
 * calls.
 */
package com.quanoria.android.apps.datatrip.utils

import com.quanoria.android.apps.datatrip.SortingComparator
import trip.ElevationSummary
import trip.TripInterval
import trip.TripPoint2
import geo.GeoUtils
import java.util.ArrayList
import java.util.ConcurrentModificationException
import kotlin.math.abs
import kotlin.math.atan2

class ElevationAnalyzer : GeoUtils {

    /**
     * Holds the summary from the latest analyze call that got past the early return; an early
     * all-zero summary does not replace it.
     */
    var lastResult: ElevationSummary? = null

    /**
     * Analyze elevation data from trip points with proper distance calculations.
     */
    override fun analyze(tripPoints: List<TripPoint2>, totalTripDistance: Float?): ElevationSummary {
        val startTime = System.currentTimeMillis()

        var tripPointsList = ArrayList<TripPoint2>()
        val downHills = ArrayList<TripInterval>()
        val upHills = ArrayList<TripInterval>()

        // Direction of the last turning point found; it stays NONE only until the first window of
        // three points is judged.
        var previousDirection: RideDirection = RideDirection.NONE

        // Points are ordered with SortingComparator(2) before distances are accumulated, so
        // totalDistance follows that order rather than the caller's.
        val sorted = tripPoints.sortedWith(SortingComparator(2))
        var sum = 0f
        val turningPoints = ArrayList<TripPoint2>()
        var downTotalMeters = 0f
        var upTotalMeters = 0f
        var first = true

        // distributing points into subgroups
        for (point in sorted) {
            // Each point's distance is added to a running sum and written back into the point as
            // totalDistance, which changes the caller's objects; later steps measure interval
            // lengths as differences of these sums.
            sum += point.distance
            point.totalDistance = sum
            tripPointsList.add(point)

            // Keeps only points whose totalDistance is within 350 of the current sum, so the
            // window covers the last 350 distance units; a window cleared at a turning point
            // refills from the next point on.
            val filtered = ArrayList<TripPoint2>()
            tripPointsList.forEachIndexed { idx, point ->
                val distance = sum - point.totalDistance
                if (distance <= 350) {
                    filtered.add(point)
                }
            }
            tripPointsList = filtered
            // A window of fewer than three points is skipped and leaves first unchanged.
            if (tripPointsList.size < 3) continue
            val elevationGain = tripPointsList.last().altitude - tripPointsList.first().altitude
            // By operator precedence this reads as (gain of at least 10 after a downhill or no
            // direction) or (first full window rising). Example: window altitudes 100, 105, 112
            // after a downhill give gain 12, so the lowest point, 100, becomes a turning point,
            // the window is cleared and the direction turns uphill.
            if (elevationGain >= 10 &&
                (previousDirection == RideDirection.DOWNHILL || previousDirection == RideDirection.NONE) || (first && elevationGain > 0)) {
                var minPoint = tripPointsList.first()
                for (point in tripPointsList) {
                    if (point.altitude < minPoint.altitude) {
                        minPoint = point
                    }
                }
                turningPoints.add(minPoint)
                tripPointsList.clear()
                previousDirection = RideDirection.UPHILL
            } else if (previousDirection == RideDirection.NONE ||
                previousDirection == RideDirection.UPHILL && elevationGain <= -10 || (first && elevationGain <= 0)) {
                // Mirrors the uphill case: a drop of at least 10 after an uphill, or a first
                // window that does not rise, marks the highest point in the window as a turning
                // point.
                var max = tripPointsList.first()
                for (point in tripPointsList) {
                    if (point.altitude > max.altitude) {
                        max = point
                    }
                }
                previousDirection = RideDirection.DOWNHILL

                turningPoints.add(max);
                tripPointsList.clear()
            }
            // Only a window of three or more points gets here, and the first such window always
            // takes one of the two branches, since its gain is either above zero or not.
            first = false
        }
        // The last point of the sorted list closes the final interval.
        var lastPoint: TripPoint2? = sorted.lastOrNull()

        lastPoint?.let {
            turningPoints.add(it)
        }

        // With one turning point or none, for example on empty input, no pair can form an
        // interval, so an all-zero summary is returned and lastResult is left as it was.
        if (turningPoints.size <= 1) return ElevationSummary(
            ArrayList(),
            ArrayList(),
            0f,
            0f,
            0L,
            0L,
            0.0f,
            0.0f,
            0.0,
            0,
            0,
        )

        var totalAngle = 0.0
        var downHillAltitude = 0f
        var upHillAltitude = 0f

        var intervalAltitude: Float

        var elAngle: Double


        // Each turning point is paired with the one after it. For turning points [A, B, C] this
        // gives (A, B) and (B, C).
        for (item in turningPoints.dropLast(1).zip(turningPoints.drop(1))) {

            // Equal altitudes count as uphill.
            val curDirection =
                if (item.first.altitude > item.second.altitude) RideDirection.DOWNHILL else RideDirection.UPHILL

            if (curDirection == RideDirection.DOWNHILL)
                downHills.add(TripInterval(item.first, item.second))
            else
                upHills.add(TripInterval(item.first, item.second))



            val start = item.first.altitude
            val end = item.second.altitude


            if (curDirection == RideDirection.DOWNHILL) {
                downTotalMeters += (item.second.totalDistance - item.first.totalDistance)
                intervalAltitude = end - start
                downHillAltitude += abs(intervalAltitude)
                // Slope is atan2(rise, run): a 10 altitude change over 100 distance gives about
                // 0.0997 rad, or 5.71 degrees, and each interval adds its angle once to
                // totalAngle.
                elAngle =
                    atan2(
                        abs(intervalAltitude).toDouble(),
                        abs(item.second.totalDistance - item.first.totalDistance).toDouble()
                    )
                val _angle = abs(Math.toDegrees(elAngle))

                totalAngle += _angle

            } else {
                upTotalMeters += (item.second.totalDistance - item.first.totalDistance)
                intervalAltitude = end - start
                upHillAltitude += abs(intervalAltitude)
                elAngle =
                    atan2(
                        abs(intervalAltitude).toDouble(),
                        abs(item.second.totalDistance - item.first.totalDistance).toDouble()
                    )
                val _angle = abs(Math.toDegrees(elAngle))
                totalAngle += _angle
            }
        }

        var upHillDuration = 0L

        for (item in upHills) {
            // Intervals whose end or end date is null add no duration.
            val end = item.end?.date?.time
            if (end != null)
                // abs keeps the sum positive whatever the order of the pair.
                upHillDuration += abs(end - item.start.date.time)
        }

        var downHillDuration = 0L

        for (item in downHills) {
            val end = item.end?.date?.time
            if (end != null)
                downHillDuration += abs(end - item.start.date.time)
        }


        // When a trip total is given, each directional distance is capped at it; for example, 5200
        // uphill with a total of 5000 becomes 5000.
        totalTripDistance?.let {
            if (downTotalMeters > it) downTotalMeters = it
            if (upTotalMeters > it) upTotalMeters = it
        }

        println(
            "=================== tripFlow GEO_UTILS time ${System.currentTimeMillis() - startTime}"
        )

        // The mean angle divides by the interval count, which is at least one here because two or
        // more turning points give at least one pair.
        lastResult = ElevationSummary(
            downHills,
            upHills,
            downTotalMeters,
            upTotalMeters,
            downHillDuration,
            upHillDuration,
            downHillAltitude,
            upHillAltitude,
            totalAngle / (upHills.size + downHills.size),
            downHills.size,
            upHills.size,
        )

        return lastResult!!
    }

    // returns null if the list of points was changed while it was being analyzed
    override fun analyzeSafely(tripPoints: List<TripPoint2>, totalTripDistance: Float?): ElevationSummary? {
        // Only ConcurrentModificationException is turned into null; any other exception from
        // analyze still propagates.
        try {
            return analyze(tripPoints, totalTripDistance)
        } catch (ex: ConcurrentModificationException) {
            return null
        }
    }

}
