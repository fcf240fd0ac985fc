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
)
