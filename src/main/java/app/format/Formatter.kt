package app.format

/** The formatter interface [UnitFormatter] implements is the one the tree calls [TemperatureFormatter]. */
typealias Formatter = TemperatureFormatter

/** ActivityDetailsViewModel's name for the same injected formatter. */
typealias DisplayFormatter = TemperatureFormatter

/** SegmentDetailsViewModel's name for the same injected formatter. */
typealias DataItemDisplay = TemperatureFormatter
