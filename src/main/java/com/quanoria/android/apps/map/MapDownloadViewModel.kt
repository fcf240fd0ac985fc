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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.osmdroid.util.BoundingBox

@HiltViewModel
class MapDownloadViewModel @Inject constructor(
    private val repository: MapRepositoryImpl,
    private val offlineMapDownloader: OfflineMapDownloader
) : ViewModel() {
    /**
     * Null means idle; otherwise DownloadInProgress or DownloadCompletedState, which is why the
     * type is Any?.
     */
    private val _downloadState = MutableStateFlow<Any?>(null)
    val downloadState: StateFlow<Any?> = _downloadState

    var downloadJob: Job? = null
    /**
     * Set by the UI when a cellular connection blocks a download; cancelDownload clears it.
     */
    var pendingDownload: DownloadData? = null

    internal fun startDownload(
        box: BoundingBox,
        profile: MapDownloadProfile,
        name: String? = null,
        tripId: String? = null,
        skiResortId: Long? = null
    ) {
        // Starting again cancels any running download, so only one job writes the state.
        downloadJob?.cancel()
        // Progress resets to 0f at once so the dialog appears before the first emitted value.
        _downloadState.value = DownloadInProgress(0f)

        downloadJob =
            viewModelScope.launch {
                try {
                    offlineMapDownloader
                        .download(box, profile.downloadSettings())
                        .collect { progress ->
                            _downloadState.value = DownloadInProgress(progress)
                        }
                    // The download is recorded only after the flow completes, with the profile's
                    // zoom range as min and max.
                    repository.saveMapDownload(
                        box = box,
                        tileSource = profile.tileSource(),
                        minZoom = profile.downloadSettings().zoom.first,
                        maxZoom = profile.downloadSettings().zoom.last,
                        name = name,
                        tripId = tripId,
                        skiResortId = skiResortId
                    )
                    _downloadState.value = DownloadCompletedState
                } catch (e: Exception) {
                    // Any failure, including cancellation, returns to idle and closes the dialog
                    // without saving.
                    _downloadState.value = null
                }
            }
    }

    internal fun cancelDownload() {
        downloadJob?.cancel()
        pendingDownload = null
        // Clears the state directly because the cancelled job may not reach its catch before the
        // UI redraws.
        _downloadState.value = null
    }

    internal fun onDismiss() {
        // Only clears the state; the job and pending request are left untouched.
        _downloadState.value = null
    }

}
