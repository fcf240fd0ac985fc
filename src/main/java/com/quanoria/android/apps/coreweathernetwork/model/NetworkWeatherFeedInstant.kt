/*
 * Wraps one non-null details object, read from the JSON "details" key.
 */
package com.quanoria.android.apps.coreweathernetwork.model

import json.JsonName
import androidx.annotation.Keep
import java.io.Serializable

@Keep data class NetworkWeatherFeedInstant(
    @JsonName("details") var details: NetworkWeatherFeedDetails
) : Serializable
