/*
 * Exposes the trip being recorded as an observable flow and lets callers change the boat attached
 * to it.
 */
package com.quanoria.android.apps.datatrip

import boat.Boat
import kotlinx.coroutines.flow.Flow
import trip.TripWithData

/**
 * The trip being recorded (TripFlowRepositoryImpl, the TripMarker binding): its flow, and the boat
 * whose equipment the trip's log entries record.
 */
interface TripFlowRepository {
    fun getTripFlow(): Flow<TripWithData?>

    fun updateBoat(boat: Boat)
}
