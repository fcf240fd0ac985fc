/*
 * Awaits one suspending call, converts its Result2 with toResponse and mapData, then emits the
 * converted value.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.ads.lib.android.helpers.DispatchingFunction
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import result.Result3

private suspend inline fun FlowCollector<Result3<*>>.emitLoginResult(
    crossinline call: suspend () -> Result2<*>
) {
    // An exception thrown by call escapes here, before anything is emitted.
    val result = call()
    // Convert the call's response before emitting it
    val _result = result.toResponse().mapData(DispatchingFunction(29))
    emit(_result)
}
