/*
 * Holds weather for display: an optional icon resource id, plus temperature and cloudiness texts.
 */
package ui.summary

data class WeatherUI(
    val conditionsIcoResId: Int?,
    val temperature: String,
    val cloudiness: String
)
