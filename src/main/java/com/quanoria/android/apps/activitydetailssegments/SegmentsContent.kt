/*
 * Holds the loaded segment list and optional user data as the content variant of SegmentsState.
 */
package com.quanoria.android.apps.activitydetailssegments

import segment.GeoStatusState
import userdata.ActivityData

data class SegmentsContent(
    val data: List<GeoStatusState>,
    val user: ActivityData?,
) : SegmentsState {
    override fun toString(): String = "Content(data=$data, user=$user)"
}
