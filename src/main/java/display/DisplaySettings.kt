package display

/** The app's display formatter as the trip screens take it (provider 56, a UnitFormatter). */
typealias DisplaySettings = app.format.TemperatureFormatter
