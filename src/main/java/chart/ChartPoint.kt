package chart

import com.quanoria.android.apps.uichart.model.ChartEntryType

/**
 * One point of a chart: [value] on the vertical axis, of the kind [type], placed at [position] on
 * the horizontal axis (a distance in metres, a time in seconds or a day number); [tripPointId]
 * is the trip point it was made from (null for points that are no trip point, like a day's total).
 */
data class ChartPoint(
    val value: Float,
    val type: ChartEntryType,
    val position: Number,
    val tripPointId: Long? = null
) {
    /** The trip point's id, the key the chart drawing selects and marks laps by. */
    val time: Long? get() = tripPointId

    /** Where the chart drawing places it: x its position, y its value. */
    val point: chartdata.ChartPoint get() = chartdata.ChartPoint(position.toDouble(), value.toDouble())
}
