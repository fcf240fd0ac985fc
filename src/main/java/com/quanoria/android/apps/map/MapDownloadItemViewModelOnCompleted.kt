package com.quanoria.android.apps.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun MapDownloadItemViewModel.onCompleted() {
  // Saving runs in its own coroutine so the state below is cleared before the insert completes.
  pendingDownload?.let { viewModelScope.launch { save(it) } }
  offlineMapDownloader.reset()
  downloadJob?.cancel()
  // Cleared after launching save, which already captured the data, so later resets cannot lose it.
  pendingDownload = null
  _downloadState.emit(null)
}

/** [onCompleted] as the coroutine that the download dialog's OK (MapBoundingBoxAction kind 0) launches. */
fun MapDownloadItemViewModel.onCompletedBlock(): suspend CoroutineScope.() -> Unit = { onCompleted() }
