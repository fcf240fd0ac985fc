/*
 * A single shared SegmentsState that carries no data; its string form is Loading.
 */
package com.quanoria.android.apps.activitydetailssegments

/** The segment list before the trip is read. */
object SegmentsLoading : SegmentsState {
    override fun toString(): String = "Loading"
}
