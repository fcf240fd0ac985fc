/*
 * Adapts the account results flow into a flow of activity data by wrapping each collector.
 */
package com.quanoria.android.apps.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.ActivityData
import result.Result3

/**
 * The user's activity data out of the account results: the data of a success, null for any other
 * result (see [MappingCollector]). [kind] is the number of the merged flow it was; only 0 is used.
 */
class MappingFlow(
    private val upstream: Flow<Result3<ActivityData>>,
    val kind: Int,
) : Flow<ActivityData?> {
    override suspend fun collect(collector: FlowCollector<ActivityData?>) {
        // Nothing is shared or cached, so every collector starts its own upstream collection.
        upstream.collect(MappingCollector(collector))
    }
}
