/*
 * Marker type for detail-screen states, implemented by Content.
 */
package com.quanoria.android.apps.activitydetails;

public interface DetailsState {
}
