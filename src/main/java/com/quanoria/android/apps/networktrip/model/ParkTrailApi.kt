/*
 * Describes one trail read from JSON: its name, its start and end coordinates, and an encoded path
 * string.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Distance, vertical and colorHex are nullable, so they stay null when their JSON keys are absent;
 * colorHex comes from the color key.
 */
@Keep
data class ParkTrailApi(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("start_latitude")
    val startLatitude: Double,
    @SerializedName("start_longitude")
    val startLongitude: Double,
    @SerializedName("end_latitude")
    val endLatitude: Double,
    @SerializedName("end_longitude")
    val endLongitude: Double,
    @SerializedName("encoded_path")
    val encodedPath: String,
    @SerializedName("distance")
    val distance: Float?,
    @SerializedName("vertical")
    val vertical: Float?,
    @SerializedName("color")
    val colorHex: String?,
)
