package weather

/** One later sample of a forecast: its time (epoch millis) and the readings the weather list keeps. */
data class WeatherSample(
    val time: Long,
    val airPressureAtSeaLevel: Float,
    val airTemperature: Float,
    val cloudAreaFraction: Float,
    val relativeHumidity: Float,
    val windFromDirection: Float,
    val windSpeed: Float,
)
