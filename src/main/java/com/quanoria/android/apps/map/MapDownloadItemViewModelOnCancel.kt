package com.quanoria.android.apps.map

import kotlinx.coroutines.CoroutineScope

internal suspend fun MapDownloadItemViewModel.onCancel() {
  // Stops the downloader first, then the collecting job, and drops the pending data unsaved.
  offlineMapDownloader.cancel()
  downloadJob?.cancel()
  pendingDownload = null
  _downloadState.emit(null)
}

/** [onCancel] as the coroutine that the download dialog's cancel (MapBoundingBoxAction kind 1) launches. */
fun MapDownloadItemViewModel.onCancelBlock(): suspend CoroutineScope.() -> Unit = { onCancel() }
