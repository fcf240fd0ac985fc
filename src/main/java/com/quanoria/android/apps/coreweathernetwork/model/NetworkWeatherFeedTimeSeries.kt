/*
 * A single time-series entry that pairs a time string with its NetworkWeatherFeedData; neither
 * field is nullable.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import B8.b_2
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedTimeSeries(
    @field:b_2(value = "time") var time: String,
    @field:b_2(value = "data") var data: NetworkWeatherFeedData
) : Serializable
