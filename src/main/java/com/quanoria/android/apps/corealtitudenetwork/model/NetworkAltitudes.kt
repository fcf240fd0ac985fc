/*
 * Wraps a lookup response, with Gson reading the JSON results array into a nullable list of
 * elevation entries.
 */
package com.quanoria.android.apps.corealtitudenetwork.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class NetworkAltitudes (
    @SerializedName("results")
    var altitudes: List<NetworkAltitude>? = null
) : Serializable
