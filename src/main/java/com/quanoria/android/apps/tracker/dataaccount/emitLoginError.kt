/*
 * Logs the throwable to standard output, then emits it downstream wrapped in an ErrorResponse.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.Result3

private suspend inline fun FlowCollector<Result3<*>>.emitLoginError(e: Throwable) {
    println("========= error $e")
    val errorResponse = ErrorResponse<Any?>(e)
    emit(errorResponse)
}
