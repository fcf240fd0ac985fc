/*
 * Runs one offline map download at a time and exposes its state as a flow that holds null, a
 * progress value or the completed marker. startDownload replaces any running job and follows the
 * downloader's progress. On success it calls save with a record of the area, and it resets the
 * downloader whether the download succeeds or fails. cancelDownload and onDismiss put the state
 * back to null, which closes the dialog.
 */
package com.quanoria.android.apps.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.DownloadCompletedState
import com.quanoria.android.apps.datamap.offline.DownloadInProgress
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import com.quanoria.android.apps.datamap.offline.TaskFailed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.osmdroid.util.BoundingBox

@HiltViewModel
class MapDownloadViewModel @Inject constructor(
    internal val repository: MapRepositoryImpl,
    internal val offlineMapDownloader: OfflineMapDownloader
) : ViewModel() {
    /**
     * Typed Any? so it can hold null, DownloadInProgress values or the DownloadCompletedState
     * object.
     */
    internal val _downloadState = MutableStateFlow<Any?>(null)
    val downloadState: StateFlow<Any?> = _downloadState

    var downloadJob: Job? = null
    var pendingDownload: DownloadData? = null

    internal fun startDownload(
        box: BoundingBox,
        profile: MapDownloadProfile,
        name: String? = null,
        tripId: String? = null,
        skiResortId: Long? = null
    ) {
        // Cancelling first leaves only the newest job following the downloader.
        downloadJob?.cancel()
        // The dialog appears at 0% right away, before the first progress value arrives.
        _downloadState.value = DownloadInProgress(0f)

        downloadJob =
            viewModelScope.launch {
                try {
                    // The downloader's progress flow does not end: it is followed up to the
                    // download's completion or failure.
                    val end = offlineMapDownloader
                        .download(box)!!
                        .onEach { progress ->
                            if (progress is DownloadInProgress) _downloadState.value = progress
                        }
                        .first { it === DownloadCompletedState || it === TaskFailed }
                    // Ending on TaskFailed throws IllegalStateException here, so a failed download
                    // takes the catch path and save is never called.
                    check(end === DownloadCompletedState)
                    // The download is recorded only after the flow completes (the downloader
                    // fixes the zoom range itself; the record keeps the area and names).
                    save(DownloadData(box, name, tripId, skiResortId))
                    // The downloader is reset before completion is published, so onDismiss only
                    // needs to clear the state.
                    offlineMapDownloader.reset()
                    _downloadState.value = DownloadCompletedState
                } catch (e: Exception) {
                    // Any exception, including a failure or the cancellation of this job, resets
                    // the downloader and clears the state, hiding the dialog without showing an
                    // error.
                    offlineMapDownloader.reset()
                    _downloadState.value = null
                }
            }
    }

    /**
     * Stops both the coroutine and the downloader's own work, then drops any pending record and
     * hides the dialog.
     */
    internal fun cancelDownload() {
        downloadJob?.cancel()
        offlineMapDownloader.cancel()
        pendingDownload = null
        _downloadState.value = null
    }

    internal fun onDismiss() {
        _downloadState.value = null
    }

}
