/*
 * Holds one chart's points together with its mode and time mode. The extra properties are aliases
 * over the same list and the same modes, not copies. entries stores the same list reference once,
 * when the object is built, while the others are getters.
 */
package chart

import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode

/**
 * One chart: its points in drawing order, what they plot ([chartMode]) and how time is counted
 * on a time axis ([chartTimeMode]).
 */
data class ChartData(
    val chartTimeMode: ChartTimeMode,
    val chartMode: ChartMode,
    val data: List<ChartPoint>
) {
    /** The points under the names the chart drawing (uichart) and its axis labels read them. */
    @JvmField val entries: List<ChartPoint> = data
    val seriesA: List<ChartPoint> get() = data
    /**
     * type and mode both return chartMode.
     */
    val type: ChartMode get() = chartMode
    val mode: ChartMode get() = chartMode
    val timeMode: ChartTimeMode get() = chartTimeMode
}
