package com.quanoria.android.apps.map

internal suspend fun MapDownloadItemViewModel.onCancel() {
  // Stops the downloader first, then the collecting job, and drops the pending data unsaved.
  offlineMapDownloader.cancel()
  downloadJob?.cancel()
  pendingDownload = null
  _downloadState.emit(null)
}
