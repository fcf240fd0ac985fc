/*
 * Weather readings as floats, with an optional resource id for the conditions.
 */
package app.lab

data class LabWeatherConditions(
  val temperatureInCelsius: Float,
  val conditionsResId: Int?,
  val cloudiness: Float,
  val humidity: Float,
  val pressure: Float,
)
