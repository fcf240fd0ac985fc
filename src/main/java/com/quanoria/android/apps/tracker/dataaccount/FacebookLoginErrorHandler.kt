package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.Result

internal class FacebookLoginErrorHandler {

    // Turns a failure of the login flow into an error result.
    suspend fun handle(collector: FlowCollector<Result<String>>, e: Throwable) {
        // Emitting instead of rethrowing lets collectors receive the failure as an ErrorResponse.
        collector.emit(ErrorResponse(e))
    }
}
