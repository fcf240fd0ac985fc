/*
 * Describes a place by id, title and coordinates, with an optional body of water and a replaceable
 * features list.
 */
package com.quanoria.android.apps.networktrip.model

import B8.b_2
import androidx.annotation.Keep

@Keep
data class RalneNoApi(
    @b_2("id")
    val id: Long,
    @b_2("title")
    val title: String,
    @b_2("latitude")
    val latitude: Double,
    @b_2("longitude")
    val longitude: Double,
    @b_2("body_of_water")
    val bodyOfWater: String?,
    @b_2("features")
    var features: List<RalneNoFeatureApi>,
)
