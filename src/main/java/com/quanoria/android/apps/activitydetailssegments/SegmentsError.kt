/*
 * Carries an error description as the failure variant of SegmentsState.
 */
package com.quanoria.android.apps.activitydetailssegments

data class SegmentsError(
    val description: String,
) : SegmentsState {
    override fun toString(): String = "Error(description=$description)"
}
