/*
 * Wraps the throwable in an ErrorResponse and emits it, without logging it first.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.Result3

private suspend inline fun FlowCollector<Result3<*>>.emitUserError(e: Throwable) {
    val errorResponse = ErrorResponse<Any?>(e)
    emit(errorResponse)
}
