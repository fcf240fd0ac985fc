/*
 * Wraps each emitted list in a SuccessResponse before forwarding it to the upstream collector.
 */
package com.quanoria.android.apps.datatrip

import kotlinx.coroutines.flow.FlowCollector
import result.SuccessResponse

class AllTripsFlowMapper(private val upstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(SuccessResponse((value as List<*>)))
    }
}
