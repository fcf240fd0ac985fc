/*
 * Turns responses into ActivityData by passing on only non-null success data; errors and other
 * responses are dropped without emitting anything.
 */
package com.quanoria.android.apps.skiresorts

import kotlinx.coroutines.flow.FlowCollector
import model.ActivityData
import result.Response
import result.SuccessResponse

class NonNullFilterCollector(
    val upstream: FlowCollector<ActivityData>
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        when (value) {
            is SuccessResponse<*> -> {
                // forward only non-null success data
                val data = value.data as ActivityData?
                if (data != null) {
                    upstream.emit(data)
                }
            }
            else -> {// Do nothing
            }
        }
    }
}
