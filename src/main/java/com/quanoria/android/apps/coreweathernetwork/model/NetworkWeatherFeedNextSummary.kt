package com.quanoria.android.apps.coreweathernetwork.model

import json.JsonName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Weather Summary
 *
 * @property symbolCode A textual representation of the weather symbol.
 */
@Keep data class NetworkWeatherFeedNextSummary(
    @JsonName("symbol_code") var symbolCode: String
) : Serializable
