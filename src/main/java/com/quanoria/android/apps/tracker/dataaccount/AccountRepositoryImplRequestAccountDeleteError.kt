/*
 * Reports a failed account-delete request by emitting the given throwable, wrapped in an
 * ErrorResponse, to the collector.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.ErrorResponse
import result.Result3

internal class AccountRepositoryImplRequestAccountDeleteError {
    suspend operator fun invoke(collector: FlowCollector<Result3<*>>, e: Throwable) {
        collector.emit(ErrorResponse<Any?>(e))
    }
}
