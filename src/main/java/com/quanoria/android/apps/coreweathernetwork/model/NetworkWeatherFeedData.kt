/*
 * Groups the required "instant" reading with three nullable outlooks from the next_1_hours,
 * next_6_hours and next_12_hours JSON keys, so callers must null-check each outlook before use.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import json.JsonName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeedData(
    @JsonName("instant") var instant: NetworkWeatherFeedInstant,
    @JsonName("next_12_hours") var next12Hours: NetworkWeatherFeedNext?,
    @JsonName("next_1_hours") var next1Hour: NetworkWeatherFeedNext?,
    @JsonName("next_6_hours") var next6Hours: NetworkWeatherFeedNext?
) : Serializable
