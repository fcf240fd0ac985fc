/*
 * Marks a finished download by emitting DownloadCompletedState into the callback's progressFlow.
 */
package com.quanoria.android.apps.datamap.offline

class TaskCompleteEmitter(
    private val callback: OfflineDownloadCallback,
) {
    suspend fun run() {
        callback.progressFlow.emit(DownloadCompletedState)
    }
}
