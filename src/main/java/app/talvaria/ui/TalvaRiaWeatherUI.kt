/*
 * Weather readings, each stored as a String-Int pair plus a raw Domain float. Only temperature is
 * required; every other reading is nullable.
 */
package app.talvaria.ui

data class TalvaRiaWeatherUI(
    val temperature: Pair<String, Int>,
    val temperatureDomain: Float,
    val windSpeed: Pair<String, Int>?,
    val windSpeedDomain: Float?,
    val windDirection: Pair<String, Int>?,
    val windDirectionDomain: Float?,
    val cloudiness: Pair<String, Int>?,
    val cloudinessDomain: Float?,
    val humidity: Pair<String, Int>?,
    val humidityDomain: Float?,
    val pressure: Pair<String, Int>?,
    val pressureDomain: Float?,
)
