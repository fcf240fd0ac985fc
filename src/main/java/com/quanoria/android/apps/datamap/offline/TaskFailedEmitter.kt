/*
 * Emits TaskFailed into the callback's own progressFlow, whereas DownloadSourceEmitter takes a
 * collector.
 */
package com.quanoria.android.apps.datamap.offline

class TaskFailedEmitter(
    private val callback: OfflineDownloadCallback,
) {
    suspend fun run() {
        callback.progressFlow.emit(TaskFailed)
    }
}
