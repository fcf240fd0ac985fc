/*
 * Weather attached to a TalvaRia: only temperature is required, and the other readings may be
 * null.
 */
package boat

data class TalvaRiaWeather(
    val temperature: Float,
    val windSpeed: Float?,
    val windDirection: Float?,
    val cloudiness: Float?,
    val humidity: Float?,
    val pressure: Float?,
)
