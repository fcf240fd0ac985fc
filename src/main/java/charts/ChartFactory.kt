package charts

/** The trip chart builder under the package the map details screen imports. */
typealias ChartFactory = chart.ChartFactory
