/*
 * Exposes the offline maps screen state: the repository's flow of maps is mapped through
 * mapToCache, combined with clearRequest by offlineMapsState, and shared as a StateFlow that
 * starts at LoadingState.
 */
package com.quanoria.android.apps.offlinemaps

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offlinemap.OfflineMapUI
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class OfflineMapsViewModel @Inject constructor(
    internal val mapRepository: MapRepositoryImpl,
    private val appContext: Context,
) : ViewModel() {

    /**
     * Starts as null; each new value re-runs offlineMapsState with the latest cache value.
     */
    val clearRequest = MutableStateFlow<Long?>(null)

    /**
     * Upstream collection starts with the first subscriber and stops five seconds after the last
     * one leaves.
     */
    val state = mapRepository
        .offlineMapsFlow
        .mapToCache(appContext, mapRepository)
        .combine(clearRequest, ::offlineMapsState)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            LoadingState,
        )

    /**
     * A row tap selects that map (OfflineMapsRouteOnSelected).
     */
    fun onSelected(map: OfflineMapUI) = onSelected(map.id)

    /**
     * Confirming the dialog clears the tile cache and the stored maps (OfflineMapsRouteClearCache).
     */
    fun onClearCache() = clearCache()
}
