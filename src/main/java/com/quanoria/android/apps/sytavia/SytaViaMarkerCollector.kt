package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import trip.TripWithData
import kotlinx.coroutines.flow.FlowCollector

// Turns each (trip, following) pair into map data, or null when there is no trip or it is already history.
class SytaViaMarkerCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * Each incoming value is expected to be a trip-and-following pair; any other type fails the
     * unchecked cast at runtime.
     */
    override suspend fun emit(value: Any?) {
        val (trip, isFollowing) = value as Pair<TripWithData?, Boolean>
        // A missing trip and a finished trip both emit null, so observers see the same empty state
        // and clear the map.
        val mapData = if (trip == null || (trip.trip.state == TripState.HISTORY)) null else {
            mapRouteData(trip, isFollowing)
        }
        // Emits exactly once per upstream value, including nulls, so downstream always reflects
        // the latest trip.
        downstream.emit(mapData)
    }
}
