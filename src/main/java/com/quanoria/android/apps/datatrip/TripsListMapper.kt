/*
 * Wraps every emitted trip list, even an empty one, in a SuccessResponse before forwarding it.
 */
package com.quanoria.android.apps.datatrip

import kotlinx.coroutines.flow.FlowCollector
import result.Result
import result.SuccessResponse
import trip.Trip

class TripsListMapper(
    private val upstream: FlowCollector<Result<List<Trip>>>,
) : FlowCollector<List<Trip>> {
    override suspend fun emit(value: List<Trip>) {
        upstream.emit(SuccessResponse(value))
    }
}
