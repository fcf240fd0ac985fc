package com.quanoria.android.apps.history

import kotlinx.coroutines.flow.FlowCollector
import model.ActivityData
import result.Result3
import result.SuccessResponse

// Passes on the data of successful results and null for any other result
class MappingCollector(
    val upstream: FlowCollector<ActivityData?>
) : FlowCollector<Result3<ActivityData>> {

    /**
     * Any result other than success is sent on as null, so collectors cannot tell it apart from
     * having no data.
     */
    override suspend fun emit(response: Result3<ActivityData>) {
        val data = when (response) {
            is SuccessResponse -> response.data
            else -> null
        }
        upstream.emit(data)
    }
}
