/*
 * Marker type with no members, used as the type for segment-list state.
 */
package com.quanoria.android.apps.activitydetailssegments;

public interface SegmentsState {

}
