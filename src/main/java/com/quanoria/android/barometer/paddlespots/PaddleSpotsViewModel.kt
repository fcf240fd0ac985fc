/*
 * Holds the state for the paddle-spots screen. distance and searchQuery are writable inputs, and
 * data reloads spots whenever the location, the distance or the query changes. Each derived flow
 * is shared with WhileSubscribed(5_000): it keeps running 5 s after its last collector leaves and
 * restarts when a collector returns. Clicks and range choices run as coroutines in viewModelScope,
 * which are cancelled when the ViewModel is cleared.
 */
package com.quanoria.android.barometer.paddlespots

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.datatrip.PaddleSpotsRepository
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import paddlemodel.RalneNo
import preferences.distanceUnitOfMeasure
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import app.format.TemperatureFormatter

@HiltViewModel
class PaddleSpotsViewModel @Inject constructor(
    repository: ParkResortsRepository,
    mapRepository: MapRepositoryImpl,
    locationRepository: LocationRepositoryImpl,
    preferences: TrackerDataStore,
    val paddleSpotsRepository: PaddleSpotsRepository,
    accountRepository: AccountRepositoryImpl,
    val display: TemperatureFormatter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts at 100_000f, the top of the DistanceSettings slider range.
     */
    val distance = MutableStateFlow(100_000f)
    /**
     * Null means no query, and it is passed to loadSpots as is.
     */
    val searchQuery = MutableStateFlow<Long?>(null)

    val distanceUnit =
        preferences.distanceUnitOfMeasure
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), Unit.METRIC)

    /**
     * Stays null until the account flow first emits. Each collection wraps this flow's collector
     * in PaddleSpotsCollector.
     */
    val account =
        flow { accountRepository.userFlow().collect(PaddleSpotsCollector(this)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * combine emits only after every input has produced a value. Because of filterNotNull, no load
     * happens until a real location arrives, and data stays PaddleSpotsLoading until then. The
     * cast widens the StateFlow type so that loadSpots results can replace the loading state.
     */
    val data =
        combine(
            locationRepository.locationFlow.filterNotNull(),
            distance,
            searchQuery,
        ) { location, rad, query -> loadSpots(location, rad, query) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PaddleSpotsLoading as PaddleSpotsState)

    fun onSpotClick(spot: RalneNo) {
        viewModelScope.launch { onSelectedSpot(spot) }
    }

    fun onSelectRange(rangeInMeters: Float) {
        viewModelScope.launch { applyRange(rangeInMeters) }
    }
}
