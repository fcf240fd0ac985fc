package D5

/** A chart's time mode, mode and points ([chart.ChartData]) under its obfuscated name. */
typealias ChartData = chart.ChartData
