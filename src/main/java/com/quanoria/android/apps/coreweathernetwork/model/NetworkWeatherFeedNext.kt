/*
 * Pairs a required summary with nullable details, each read from its like-named JSON key, so only
 * details needs a null check.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import json.JsonName
import androidx.annotation.Keep
import java.io.Serializable

@Keep data class NetworkWeatherFeedNext(
    @JsonName("summary") var summary: NetworkWeatherFeedNextSummary,
    @JsonName("details") var details: NetworkWeatherFeedNextSummaryDetails?
) : Serializable
