/*
 * Forwards the callback's current progressFraction, converted to Float, as a DownloadInProgress
 * event on its progressFlow.
 */
package com.quanoria.android.apps.datamap.offline

class ProgressUpdateEmitter(
    private val callback: OfflineDownloadCallback,
) {
    suspend fun run() {
        callback.progressFlow.emit(
            DownloadInProgress(callback.progressFraction.toFloat()),
        )
    }
}
