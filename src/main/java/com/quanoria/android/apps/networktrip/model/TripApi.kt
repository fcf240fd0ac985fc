/*
 * Describes one trip: ids and type strings, a watch flag, the modify time as text, four elapsed
 * times as doubles, a required total distance, and nullable climb, descent, calorie, speed and
 * elevation figures. Several properties differ from their key strings (time fills timeElapsed,
 * min_height fills lowestElevation), so a key must be changed with care.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

/**
 * Only minSpeed and avgHeight default to null, so Kotlin callers may leave out just those two
 * arguments.
 */
@Keep
data class TripApi(
    @b_2("application_type")
    val applicationType: String,
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String?,
    @b_2("from_watch")
    val fromWatch: Boolean,
    @b_2("modify_time")
    val modifyTime: String,
    @b_2("activity_type")
    val activityType: String,
    @b_2("time")
    val timeElapsed: Double,
    @b_2("downhill_time")
    val downhillTimeElapsed: Double,
    @b_2("uphill_time")
    val uphillTimeElapsed: Double,
    @b_2("rest_time")
    val restTimeElapsed: Double,
    @b_2("distance")
    val totalDistance: Float,
    @b_2("total_uphill")
    val uphillDistance: Float?,
    @b_2("total_downhill")
    val downhillDistance: Float?,
    @b_2("calories")
    val caloriesBurned: Float?,
    @b_2("avg_speed")
    val averageSpeed: Float?,
    @b_2("max_speed")
    val maxSpeed: Float?,
    @b_2("min_speed")
    val minSpeed: Float? = null,
    @b_2("avg_height")
    val avgHeight: Float? = null,
    @b_2("min_height")
    val lowestElevation: Float?,
    @b_2("max_height")
    val highestElevation: Float?,
)
