package com.quanoria.android.barometer.paddlespots

import kotlinx.coroutines.flow.FlowCollector
import result.Response
import result.SuccessResponse
import tracking.CurrentActivity

// Maps each response to its data on success and to null otherwise
class PaddleSpotsCollector(val downstream: FlowCollector<CurrentActivity?>) : FlowCollector<Response<*>> {

    /**
     * Any response that is not a success becomes null, so collectors never see failures, only a
     * missing activity.
     */
    override suspend fun emit(value: Response<*>) {
        downstream.emit(if (value is SuccessResponse<*>) value.data as CurrentActivity? else null)
    }
}
