/*
 * Holds one point of a trip as a data class, with each property tagged by a string key, some
 * differing from the Kotlin name, such as "avg_height" for altitude.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class TripPointApi(
    @b_2("id") val id: Int,
    @b_2("quick_trip_id") val quickTripId: Int?,
    @b_2("timestamp") val timestamp: String,
    @b_2("time") val totalTime: Double,
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double,
    @b_2("avg_height") val altitude: Float?,
    @b_2("avg_speed") val speed: Float?,
    @b_2("distance") val distance: Float,
    @b_2("images") val photos: List<PhotoApi>,
    @b_2("horizontal_accuracy") val horizontalAccuracy: Float?,
    @b_2("vertical_accuracy") val verticalAccuracy: Float?
)
