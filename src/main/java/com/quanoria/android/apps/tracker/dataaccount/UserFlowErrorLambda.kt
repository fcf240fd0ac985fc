/*
 * Has the shape of a flow error handler, but uses neither the collector nor the cause. Its body
 * only evaluates the server failure value.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import kotlinx.coroutines.flow.FlowCollector
import model.ActivityData
import result.Result3

internal class UserFlowErrorLambda {
    suspend operator fun invoke(collector: FlowCollector<Result3<ActivityData>>, cause: Throwable) {
        // The error is swallowed; nothing is emitted
        CommonFailure.ServerError
    }
}
