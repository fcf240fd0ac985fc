package com.quanoria.android.apps.map

internal suspend fun MapDownloadItemViewModel.onCancel() {
  // Stops the downloader first, then the collecting job, and drops the pending data unsaved.
  offlineMapDownloader.cancelDownload()
  downloadJob?.cancel()
  pendingDownload = null
  mutableDownloadState.emit(null)
}
