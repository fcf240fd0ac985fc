/*
 * Combines TripFlowRepository and TripRecorder and adds getters for current trip, location and
 * altitude.
 */
package com.quanoria.android.apps.datatrip;

public interface TripMarker extends TripFlowRepository, TripRecorder {

    trip.TripWithData getActiveTrip();

    boolean isTripActive();

    LastLocation getLastLocation();

    com.quanoria.android.apps.webcam.coremodel.Altitude getAltitude();
}
