package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.flow.FlowCollector
import trip.TripWithData

// Passes on whether a trip is present and not yet in history.
class NotHistoryTripCollector(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<TripWithData?> {
    /**
     * Emits true only for a non-null trip whose state is not HISTORY; null emits false.
     */
    override suspend fun emit(value: TripWithData?) {
        downstream.emit(value != null && value.trip.state != TripState.HISTORY)
    }
}
