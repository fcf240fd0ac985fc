/*
 * Builds the weather summary for a location by fetching current conditions for its coordinates,
 * then formatting the temperature in the requested unit and the cloud cover as a whole-number
 * percent.
 */
package com.quanoria.android.apps.main

import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.base.TemperatureUnit
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import app.format.TemperatureFormatter
import ui.summary.WeatherUI

// ─── inline: weather data for a location and temperature unit ───────────────
internal class WeatherDataCombiner(private val viewModel: WeatherViewModel) {
    /**
     * Returns null when the fetch result holds a failure, so callers must handle a missing
     * summary.
     */
    suspend operator fun invoke(
        location: LabLocation,
        unit: TemperatureUnit
    ): WeatherUI? {
        val conditions = (viewModel.weatherRepository as WeatherRepositoryImpl)
            .getWeather(location.latitude, location.longitude)
            .getOrNull()
            ?: return null
        // toInt truncates the cloud fraction, so 73.9 becomes "73%".
        return WeatherUI(
            conditionsIcoResId = conditions.conditionsResId,
            temperature = viewModel.display.formatTemperature(
                viewModel.context,
                conditions.airTemperature,
                unit
            ),
            cloudiness = "${conditions.cloudAreaFraction.toInt()}%"
        )
    }
}
