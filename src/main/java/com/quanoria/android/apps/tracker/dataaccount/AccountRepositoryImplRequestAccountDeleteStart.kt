/*
 * Emits EmptyResult to the given collector; the class holds no state, so every call does the same.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.EmptyResult
import result.Result3

internal class AccountRepositoryImplRequestAccountDeleteStart {
    suspend operator fun invoke(collector: FlowCollector<Result3<*>>) {
        collector.emit(EmptyResult)
    }
}
