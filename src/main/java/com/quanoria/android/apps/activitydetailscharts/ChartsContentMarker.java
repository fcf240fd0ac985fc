/*
 * Marker interface with no members, implemented by ChartsContentState.
 */
package com.quanoria.android.apps.activitydetailscharts;

public interface ChartsContentMarker {
}
