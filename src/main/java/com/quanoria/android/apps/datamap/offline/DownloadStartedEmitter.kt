/*
 * Signals that a download has started by emitting zero progress into the callback's progressFlow.
 */
package com.quanoria.android.apps.datamap.offline

class DownloadStartedEmitter(
    private val callback: OfflineDownloadCallback,
) {
    suspend fun run() {
        callback.progressFlow.emit(DownloadInProgress(0.0f))
    }
}
