/*
 * Turns a trip's recorded points into one chart. buildChartEntries makes the entries for the
 * chosen value and time axis, and ChartData keeps those entries together with both modes.
 */
package chart

import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import Db.buildChartEntries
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
        // Only the trip's points are read; no other trip data goes into the entries.
        val data = buildChartEntries(chartTimeMode, chartMode, trip.tripPoints)
        return ChartData(chartTimeMode, chartMode, data)
    }
}
