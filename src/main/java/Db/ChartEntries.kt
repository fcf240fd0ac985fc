/*
 * Converts recorded trip points into chart points. The points are sorted by timestamp, and the
 * earliest timestamp becomes zero for activity time. The chart mode then picks the y value, the
 * entry type and the x axis, and each chart point keeps its source point's id.
 */
package Db

import chart.ChartPoint
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.model.ChartEntryType
import trip.TripPoint

/**
 * The chart points of [points] in recording order: elevation or speed over the distance covered or
 * over time. Real time places a point at its clock time; activity time at the time since the first
 * of these points.
 */
fun buildChartEntries(chartTimeMode: ChartTimeMode, chartMode: ChartMode, points: List<TripPoint>): List<ChartPoint> {
    // sortedBy is stable, so points with equal timestamps keep their input order; start is the
    // minimum, so activity times are never negative.
    val sorted = points.sortedBy { it.date.time }
    val start = sorted.firstOrNull()?.date?.time ?: 0L
    return sorted.map { point ->
        // In seconds, as the chart's time labels read them (DateFormatter.formatLabel)
        val time = (if (chartTimeMode == ChartTimeMode.REAL_TIME) point.date.time else point.date.time - start) / 1000
        // Example: in activity time, a point taken 90 500 ms after the first gets x = 90, because
        // the Long division drops the remainder.
        when (chartMode) {
            ChartMode.ELEVATION_OVER_DISTANCE -> ChartPoint(point.altitude, ChartEntryType.ELEVATION, point.totalDistance, point.id)
            ChartMode.ELEVATION_OVER_TIME -> ChartPoint(point.altitude, ChartEntryType.ELEVATION, time, point.id)
            ChartMode.SPEED_OVER_DISTANCE -> ChartPoint(point.speed, ChartEntryType.SPEED, point.totalDistance, point.id)
            ChartMode.SPEED_OVER_TIME -> ChartPoint(point.speed, ChartEntryType.SPEED, time, point.id)
            ChartMode.DISTANCE_OVER_DAYS -> ChartPoint(point.totalDistance, ChartEntryType.DISTANCE, time, point.id)
        }
    }
}
