package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import result.Result3

/**
 * Same flow as emitLoginResult, but converts with DispatchingFunction(0) instead of
 * DispatchingFunction(29).
 */
private suspend inline fun FlowCollector<Result3<*>>.emitUserResult(
    crossinline call: suspend () -> Result2<*>
) {
    val result = call()
    // Convert the call's response before emitting it
    val _result = result.toResponse().mapData(DispatchingFunction(0))
    emit(_result)
}
