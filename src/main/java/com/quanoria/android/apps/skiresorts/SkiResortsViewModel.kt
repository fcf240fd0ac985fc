package com.quanoria.android.apps.skiresorts

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datamap.offline.OfflineMapDownloader
import com.quanoria.android.apps.datatrip.SkiResortsRepository
import com.quanoria.android.apps.history.TransformedFlow
import com.quanoria.android.apps.map.DownloadData
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.MappedFlow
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resorts.SkiResortPlaceUI

/**
 * Holds the resort list, selection, download mode and account state for the ski resorts screen.
 */
@HiltViewModel
class SkiResortsViewModel @Inject constructor(
    private val tripRepository: SkiResortsRepository,
    private val mapRepository: MapRepositoryImpl,
    accountRepository: AccountRepositoryImpl,
    private val offlineMapDownloader: OfflineMapDownloader,
    preferences: FlowMarker,
    display: TemperatureFormatter,
    private val context: Context
) : ViewModel() {

    var loaded = false
    var job: Job? = null
    /**
     * Overwritten by every progress emission from the offline map downloader; null until the first
     * one arrives.
     */
    var downloadData: DownloadData? = null

    private val online = MutableStateFlow(true)
    private val resorts = MutableStateFlow<List<SkiResortPlaceUI>>(emptyList())
    private val selectedResort = MutableStateFlow<SkiResortPlaceUI?>(null)

    private val selectedMap = MutableStateFlow<Any?>(null)
    val selectedMapState = selectedMap
    val onlineState = online

    /**
     * The maps flow value is ignored; combining with it re-emits the current list whenever the
     * maps change, so the UI can refresh.
     */
    val items: StateFlow<List<SkiResortPlaceUI>> = combine(resorts, mapRepository.mapsFlow()) { list, _ -> list }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    /**
     * The cast assumes the injected FlowMarker is a TrackerPreferencesDataSource; any other
     * implementation throws here.
     */
    val downloadModeState = MappedFlow(26, (preferences as TrackerPreferencesDataSource).dataStore.data)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MapDownloadMode.WIFI_CELLULAR)
    val selectedResortState = selectedResort
    val accountState = TransformedFlow(accountRepository.userFlow(), 2)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val searchQuery = MutableStateFlow("")

    init {
        getData()
        viewModelScope.launch {
            // This collection lives as long as viewModelScope and ends when the view model is
            // cleared.
            offlineMapDownloader.progress.collect { downloadData = it }
        }
    }

    private fun getData() {
        // Loaded on the IO dispatcher; assigning to a MutableStateFlow is allowed from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            resorts.value = tripRepository.getSkiResorts()
        }
    }
}
