package chartdata

/**
 * A point where the chart drawing places it: [x] along the horizontal axis and [y] up the
 * vertical one, either in the chart's own units or, once scaled, as fractions of the plot.
 */
data class ChartPoint(@JvmField val x: Double, @JvmField val y: Double)
