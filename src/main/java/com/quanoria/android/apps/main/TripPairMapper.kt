/*
 * Maps each pair of trip and zoom-to-route flag to a map layer config built with that flag, and
 * forwards it downstream.
 */
package com.quanoria.android.apps.main

import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import kotlinx.coroutines.flow.FlowCollector
import trip.MapLayerConfig
import trip.TripWithData
import trip.toMapLayerConfig

class TripPairMapper(val upstream: FlowCollector<MapLayerConfig?>) : FlowCollector<Pair<TripWithData?, Boolean>> {
    override suspend fun emit(value: Pair<TripWithData?, Boolean>) {
        val (trip, zoomToRoute) = value
        val next = trip
            ?.takeIf { it.trip.state != TripState.HISTORY }
            ?.toMapLayerConfig(zoomToRoute)
        upstream.emit(next)
    }
}
