/*
 * Stops the download and refresh job, then clears map state.
 */
package com.quanoria.android.apps.skiresorts

internal suspend fun SkiResortsViewModel.handleCancel() {
    offlineMapDownloader.cancel()
    refreshJob?.cancel()
    mapDownloadState = null
    selectedMap.emit(null)
}
