/*
 * A mutable weather reading for one position and time, covering pressure, temperature,
 * precipitation, cloud layers, humidity, UV, wind and condition resource ids. Every property is a
 * var, so the zeroed instance from the no-argument constructor can be completed later.
 */
package weather

/**
 * Equality and hashCode use every property, so changing one alters the hash of an instance already
 * stored in a hash set.
 */
data class WeatherConditions(
    var latitude: Double,
    var longitude: Double,
    var timestamp: Long,
    var airPressureAtSeaLevel: Float,
    var airTemperature: Float,
    var airTemperatureMin: Float?,
    var airTemperatureMax: Float?,
    var precipitation: Float,
    var cloudAreaFraction: Float,
    var cloudAreaFractionHigh: Float,
    var cloudAreaFractionLow: Float,
    var cloudAreaFractionMedium: Float,
    var dewPointTemperature: Float,
    var fogAreaFraction: Float?,
    var relativeHumidity: Float,
    var ultravioletIndexClearSky: Float,
    var windFromDirection: Float,
    var windSpeed: Float,
    var conditionsResId: Int?,
    var conditionsDesc: String? = null,
    var next12HoursConditionsResId: Int?,
    var timeSeries: ArrayList<*>
) {
    /** An empty reading, filled in field by field by the network mapper. */
    constructor() : this(0.0, 0.0, 0L, 0f, 0f, null, null, 0f, 0f, 0f, 0f, 0f, 0f, null, 0f, 0f, 0f, 0f, null, null, null, ArrayList<Any>())
}
