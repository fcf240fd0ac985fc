/*
 * Holds one waypoint record with its ids, description, timestamp text, coordinates and altitude.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

/**
 * Kept through code shrinking; the altitude property is tagged with the avg_height name.
 */
@Keep
data class WaypointApi(
    @b_2("id") val id: Int,
    @b_2("description") val description: String,
    @b_2("trip_point_id") val tripPointId: Int,
    @b_2("timestamp") val timestamp: String,
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double,
    @b_2("avg_height") val altitude: Float
)
