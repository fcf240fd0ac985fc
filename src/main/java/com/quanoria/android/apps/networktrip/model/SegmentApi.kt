/*
 * Describes one segment by the type string read from segment_type and the integer ids of the
 * points where it starts and ends.
 */
package com.quanoria.android.apps.networktrip.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class SegmentApi(
    @SerializedName("id")
    val id: Int,
    @SerializedName("segment_type")
    val type: String,
    @SerializedName("start_point_id")
    val startPointId: Int,
    @SerializedName("end_point_id")
    val endPointId: Int
)
