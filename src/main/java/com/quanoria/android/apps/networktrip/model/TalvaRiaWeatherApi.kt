/*
 * Weather readings for a TalvaRiaApi entry; temperature is the only required value, while wind
 * speed, wind direction, cloudiness, humidity and pressure may each be null.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class TalvaRiaWeatherApi(
    @b_2("temperature")
    val temperature: Float,
    @b_2("wind_speed")
    val windSpeed: Float?,
    @b_2("wind_direction")
    val windDirection: Float?,
    @b_2("cloudiness")
    val cloudiness: Float?,
    @b_2("humidity")
    val humidity: Float?,
    @b_2("pressure")
    val pressure: Float?
)
