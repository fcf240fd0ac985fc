package chartdata

/** A chart's entry (its value, kind, place on the axis and trip point) under the chart drawing's name. */
typealias ChartEntry = chart.ChartPoint
