/*
 * Carries a text description as the error case of the segment-details state.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails

data class Error(
    val description: String,
) : SegmentDetailsState
