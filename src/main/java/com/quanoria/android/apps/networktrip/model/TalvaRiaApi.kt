/*
 * Records one timestamped position with notes, optional heading, elapsed time and distance, the
 * nested BoatEngineStatusApi and optional TalvaRiaWeatherApi data; the property weather is keyed
 * weather_data.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep
import java.util.UUID

@Keep
data class TalvaRiaApi(
    @b_2("id")
    val id: UUID,
    @b_2("timestamp")
    val timestamp: Long,
    @b_2("latitude")
    val latitude: Double,
    @b_2("longitude")
    val longitude: Double,
    @b_2("notes")
    val notes: String,
    @b_2("heading")
    val heading: Float?,
    @b_2("elapsed_time")
    val elapsedTime: Long,
    @b_2("elapsed_distance")
    val elapsedDistance: Float,
    @b_2("engine_status")
    val engineStatus: BoatEngineStatusApi,
    @b_2("weather_data")
    val weather: TalvaRiaWeatherApi?
)
