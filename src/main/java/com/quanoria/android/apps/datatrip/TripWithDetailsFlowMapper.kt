/*
 * Turns each emitted trip into a SuccessResponse, or into an ErrorResponse with
 * CommonFailure.NotFound when the trip is null, and forwards it upstream.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.SuccessResponse
import trip.Trip

class TripWithDetailsFlowMapper(private val upstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(
            (value as Trip?)?.let {
                SuccessResponse(it)
            } ?: ErrorResponse(CommonFailure.NotFound)
        )
    }
}
