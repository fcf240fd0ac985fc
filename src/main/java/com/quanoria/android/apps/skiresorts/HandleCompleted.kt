/*
 * Records the finished download as an offline map, then resets all download state.
 */
package com.quanoria.android.apps.skiresorts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SkiResortsViewModel.handleCompleted() {
    // The launched insert captures this reference, so clearing mapDownloadState below doesn't
    // reach it.
    mapDownloadState?.let { download ->
        viewModelScope.launch {
            mapRepository.insertOfflineMap(
                download.skiResortId ?: -1,
                download.name.orEmpty(),
                download.box
            )
        }
    }
    offlineMapDownloader.reset()
    refreshJob?.cancel()
    mapDownloadState = null
    selectedMap.emit(null)
}
