/*
 * Stores the requested area as the pending download, then forwards each progress value the
 * downloader emits for that box into the download state.
 */
package com.quanoria.android.apps.map

import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.BoundingBox

internal suspend fun MapDownloadItemViewModel.download(box: BoundingBox, name: String?, tripId: String?, skiResortId: Long?) {
  // Completion saves this; cancel clears it.
  pendingDownload = DownloadData(box, name, tripId, skiResortId)
  offlineMapDownloader.download(box)!!.collect { percent ->
    _downloadState.emit(percent)
  }
}

/** [download] as the coroutine that the download button's action (MapDownloadAction) launches. */
fun MapDownloadItemViewModel.downloadBlock(box: BoundingBox, name: String?, tripId: String?, skiResortId: Long?): suspend CoroutineScope.() -> Unit =
  { download(box, name, tripId, skiResortId) }
