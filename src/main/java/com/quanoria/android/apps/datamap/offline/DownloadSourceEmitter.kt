/*
 * Reports a failed download by emitting TaskFailed into whichever collector is passed in.
 */
package com.quanoria.android.apps.datamap.offline

import kotlinx.coroutines.flow.FlowCollector

class DownloadSourceEmitter {
    suspend fun run(progressFlow: FlowCollector<TaskFailed>) {
        progressFlow.emit(TaskFailed)
    }
}
