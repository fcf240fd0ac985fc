/*
 * Marker type with no members, implemented by QuickRidesContent to mark a value as quick-rides
 * state.
 */
package com.quanoria.android.apps.activitydetailsquickrides;

public interface QuickRidesState {

}
