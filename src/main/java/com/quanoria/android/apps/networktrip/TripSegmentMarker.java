/*
 * Declares a memberless public interface, so implementing it requires no methods.
 */
package com.quanoria.android.apps.networktrip;

public interface TripSegmentMarker {
}
