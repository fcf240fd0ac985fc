/*
 * Serializable top-level holder whose single field maps the JSON "properties" object and is
 * nullable.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import json.JsonName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetworkWeatherFeed(
    @JsonName("properties") var properties: NetworkWeatherFeedProperties?
) : Serializable
