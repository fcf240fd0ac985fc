package app.altitude

/** The altitude setting WeatherSetup hands AltitudeRepositoryImpl (it passes 50.0f). */
data class AltitudeConfig(val value: Float)
