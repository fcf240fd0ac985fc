/*
 * Marker interface with no members, implemented by MapContentState.
 */
package com.quanoria.android.apps.activitydetailsmap;

public interface MapContentMarker {
}
