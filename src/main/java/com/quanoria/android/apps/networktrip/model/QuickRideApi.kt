/*
 * Carries summary figures for one ride: elapsed time as a Double read from the time key, plus
 * distance, maximum speed and average speed as Floats.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class QuickRideApi(
    @SerializedName("id")
    val id: Int,
    @SerializedName("time")
    val timeElapsed: Double,
    @SerializedName("distance")
    val distance: Float,
    @SerializedName("max_speed")
    val maxSpeed: Float,
    @SerializedName("avg_speed")
    val avgSpeed: Float
)
