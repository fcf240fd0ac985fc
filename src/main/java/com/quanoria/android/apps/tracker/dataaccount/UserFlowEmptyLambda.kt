/*
 * Emits a single empty result into the given collector, which signals that there is no account
 * data.
 */
package com.quanoria.android.apps.tracker.dataaccount

import kotlinx.coroutines.flow.FlowCollector
import result.EmptyResult
import model.ActivityData
import result.Result3

internal class UserFlowEmptyLambda {
    suspend operator fun invoke(collector: FlowCollector<Result3<ActivityData>>) {
        collector.emit(EmptyResult)
    }
}
