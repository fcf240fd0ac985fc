/*
 * Declares the recording engine's lifecycle as suspending calls (start, pause, resume, end,
 * republish) and the wrapper for the last position received.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.webcam.coremodel.LabLocation
import trip.TripWithData

/**
 * The suspending half of the recording engine the callers reach through [TripMarker] (TripHandler,
 * TripService); TripMarker adds the getters Java-style, so callers read them as properties too.
 */
interface TripRecorder {

    /**
     * isRestored tells the engine whether the trip is a restored one rather than a fresh start.
     */
    suspend fun startTrip(isRestored: Boolean)

    /**
     * Pause and resume act on the trip that startTrip began.
     */
    suspend fun pauseTrip()

    suspend fun resumeTrip()

    /** Finishes the active trip and hands it back; null when nothing was being recorded. */
    suspend fun endTrip(): TripWithData?

    /** Publishes [trip] (changed in place by the caller) as the active trip. */
    suspend fun sendTripToFlow(trip: TripWithData)
}

/** The last position received while recording. */
data class LastLocation(val location: LabLocation)
