/*
 * Tells downstream whether the emitted trip is live: true unless there is no trip or it is in
 * HISTORY.
 */
package com.quanoria.android.apps.main

import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.flow.FlowCollector
import trip.TripWithData

class TripNotHistoryMapper(val upstream: FlowCollector<Boolean>) : FlowCollector<TripWithData?> {
    override suspend fun emit(value: TripWithData?) {
        val result = value?.let {
            // A HISTORY trip gives null here, which falls to false.
            if (it.trip.state != TripState.HISTORY) true else null
        } ?: false
        upstream.emit(result)
    }
}
