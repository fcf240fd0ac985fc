/*
 * Interface that adds nothing of its own to the TripsRepository contract it extends.
 */
package com.quanoria.android.apps.datatrip;

public interface TripCallback extends TripsRepository {
}
