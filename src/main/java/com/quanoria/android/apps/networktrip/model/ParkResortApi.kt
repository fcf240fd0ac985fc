/*
 * Holds one resort as Gson reads it from JSON: its id, coordinates, a name taken from region_name,
 * and trails, which may be null.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ParkResortApi(
    @SerializedName("id")
    val id: Long,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("region_name")
    val name: String,
    @SerializedName("trails")
    var trails: List<ParkTrailApi>?
)
