package com.quanoria.android.apps.networktrip;

/**
 * The type the trip network source is held by; its members are those of NetworkTripRepository.
 */
public interface TripEventMarker extends NetworkTripRepository {
}
