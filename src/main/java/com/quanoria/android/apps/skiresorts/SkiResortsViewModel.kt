/*
 * Holds the ski-resort screen state in mutable flows and derives state flows for list items,
 * download mode and account from them. Each UI event launches a coroutine in viewModelScope that
 * runs its handler, so all such work is cancelled when the view model is cleared. Construction
 * starts the search-query collection through getData.
 */
package com.quanoria.android.apps.skiresorts

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.DownloadInProgress
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.SkiResortsRepository
import com.quanoria.android.apps.map.DownloadData
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import app.format.TemperatureFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.trip.model.SkiResortPlace
import model.SkiResortPlaceUI
import preferences.mapDownloadMode

@HiltViewModel
class SkiResortsViewModel @Inject constructor(
    internal val tripRepository: SkiResortsRepository,
    internal val mapRepository: MapRepositoryImpl,
    accountRepository: AccountRepositoryImpl,
    internal val offlineMapDownloader: OfflineMapDownloader,
    preferences: FlowMarker,
    display: TemperatureFormatter,
    private val context: Context
) : ViewModel() {

    var loaded = false
    /**
     * Holds the job of the latest onDownload launch; each call replaces it without cancelling the
     * previous job.
     */
    var refreshJob: Job? = null
    /**
     * This is a plain field that the items combine reads only when one of its flows emits. It must
     * be set before selectedMap changes, or the list will not mark the right resort as
     * downloading.
     */
    var mapDownloadState: DownloadData? = null

    internal val loading = MutableStateFlow(true)
    internal val resorts = MutableStateFlow<List<SkiResortPlace>>(emptyList())
    internal val selectedResort = MutableStateFlow<SkiResortPlaceUI?>(null)

    internal val selectedMap = MutableStateFlow<Any?>(null)
    val selectedMapState = selectedMap
    val loadingState = loading

    /**
     * Each resort is marked downloaded when a stored offline map has its id, and downloading while
     * its map download runs; the list is built again whenever the resorts, the maps or the download
     * change.
     */
    val items: StateFlow<List<SkiResortPlaceUI>> = combine(resorts, mapRepository.mapsFlow(), selectedMap) { list, maps, state ->
        buildSkiResortItems(list, maps, mapDownloadState?.skiResortId.takeIf { state is DownloadInProgress })
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * Requires the injected FlowMarker to be a TrackerPreferencesDataSource, or construction
     * throws. Subscribers see WIFI_CELLULAR until the preference emits, and the upstream stays
     * active for 5 seconds after the last subscriber leaves.
     */
    val downloadModeState = (preferences as TrackerPreferencesDataSource).mapDownloadMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapDownloadMode.WIFI_CELLULAR)
    val selectedResortState = selectedResort
    /**
     * Only non-null success data reaches this state: it stays null until the first account arrives
     * and keeps the last account when an error follows.
     */
    val accountState = flow { accountRepository.userFlow().collect(NonNullFilterCollector(this)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Written by onSearchTextChanged and onClear; a StateFlow skips a value equal to the current
     * one, so clearing an already empty query triggers nothing new.
     */
    val searchQuery = MutableStateFlow("")

    init {
        getData()
    }

    fun onSearchTextChanged(text: String) {
        searchQuery.value = text
    }

    fun onClear() {
        searchQuery.value = ""
    }

    fun loadNext() {
        // Runs on the IO dispatcher, while the selection, download, completion and cancel handlers
        // run on the scope's Main dispatcher.
        viewModelScope.launch(Dispatchers.IO) { loadNextPlaces() }
    }

    fun onSelected(skiResort: SkiResortPlaceUI) {
        viewModelScope.launch { handleSelected(skiResort) }
    }

    fun onDownload(skiResort: SkiResortPlaceUI) {
        refreshJob = viewModelScope.launch { handleDownload(skiResort) }
    }

    fun onCompleted() {
        viewModelScope.launch { handleCompleted() }
    }

    fun onCancel() {
        viewModelScope.launch { handleCancel() }
    }

    private fun getData() {
        viewModelScope.launch(Dispatchers.IO) {
            // The query starts empty, so its first value loads the first page; later values search.
            // This collection lives as long as viewModelScope and ends when the view model is
            // cleared.
            observeSearchQuery()
        }
    }
}
