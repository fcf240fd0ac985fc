package chart

import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.model.ChartEntryType
import trip.TripWithData

/**
 * Builds the charts of a trip from its recorded points.
 */
object ChartFactory {

    /**
     * Elevation or speed, in the order the points were recorded, over the distance covered or over
     * time. Real time places a point at its clock time; activity time at the time since the first
     * point.
     */
    fun createChart(trip: TripWithData, chartMode: ChartMode, chartTimeMode: ChartTimeMode): ChartData {
        val points = trip.tripPoints.sortedBy { it.date.time }
        val start = points.firstOrNull()?.date?.time ?: 0L
        val data = points.map { point ->
            val time = if (chartTimeMode == ChartTimeMode.REAL_TIME) point.date.time else point.date.time - start
            when (chartMode) {
                ChartMode.ELEVATION_OVER_DISTANCE -> ChartPoint(point.altitude, ChartEntryType.ELEVATION, point.totalDistance)
                ChartMode.ELEVATION_OVER_TIME -> ChartPoint(point.altitude, ChartEntryType.ELEVATION, time)
                ChartMode.SPEED_OVER_DISTANCE -> ChartPoint(point.speed, ChartEntryType.SPEED, point.totalDistance)
                ChartMode.SPEED_OVER_TIME -> ChartPoint(point.speed, ChartEntryType.SPEED, time)
                ChartMode.DISTANCE_OVER_DAYS -> ChartPoint(point.totalDistance, ChartEntryType.DISTANCE, time)
            }
        }
        return ChartData(chartTimeMode, chartMode, data)
    }
}
