/*
 * Marker type with no members, implemented by SegmentDetailsContent to mark a value as
 * segment-detail state.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails;

public interface SegmentDetailsState {

}
