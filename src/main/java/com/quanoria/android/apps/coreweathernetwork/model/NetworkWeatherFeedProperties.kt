/*
 * Wraps the list of time-series entries, tagged by b_2 with the key timeseries.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import B8.b_2
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedProperties(
    @field:b_2(value = "timeseries") var timeSeries: List<NetworkWeatherFeedTimeSeries>
) : Serializable
