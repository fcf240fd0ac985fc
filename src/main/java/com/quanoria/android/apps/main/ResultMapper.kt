package com.quanoria.android.apps.main

import activity.ActivityData
import kotlinx.coroutines.flow.FlowCollector
import result.Result
import result.Success

/**
 * Adapts a Result stream to a collector that takes nullable ActivityData.
 */
class ResultMapper(private val upstream: FlowCollector<ActivityData?>) : FlowCollector<Result<ActivityData>> {

    override suspend fun emit(value: Result<ActivityData>) {

        // Only a successful result carries data; anything else is passed on as null
        val data: ActivityData? = if(value is Success) value.data else null

        // Failures reach upstream as null, so it cannot tell an error from no data.
        upstream.emit(data)
    }
}
