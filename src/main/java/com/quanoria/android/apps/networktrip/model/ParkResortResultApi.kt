/*
 * Pairs a list of parsed resorts with a nullable next string from the same JSON object.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ParkResortResultApi(
    @SerializedName("next")
    val next: String?,
    @SerializedName("results")
    val results: List<ParkResortApi>
)
