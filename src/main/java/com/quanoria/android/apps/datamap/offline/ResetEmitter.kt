/*
 * Sends the Reset event into the progressFlow of the given callback.
 */
package com.quanoria.android.apps.datamap.offline

class ResetEmitter(
    private val callback: OfflineDownloadCallback,
) {
    suspend fun run() {
        callback.progressFlow.emit(Reset)
    }
}
