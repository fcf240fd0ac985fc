/*
 * Holds three optional weather figures for a coming period: precipitation amount and maximum and
 * minimum air temperature, each of which may be null.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import B8.b_2
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedNextSummaryDetails(
    @field:b_2(value = "precipitation_amount") var precipitationAmount: Float?,
    @field:b_2(value = "air_temperature_max") var airTemperatureMax: Float?,
    @field:b_2(value = "air_temperature_min") var airTemperatureMin: Float?
) : Serializable
