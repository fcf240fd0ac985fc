package format

/** The formatter the boat log list shows dates and engine time with (the DI hands it the TemperatureFormatter). */
typealias Display = app.format.TemperatureFormatter
