/*
 * Holds the state for one park resort's details screen: the resort id from the saved navigation
 * arguments and a nullable ParkInfo flow that the screen collects. A coroutine started during
 * construction calls loadPark. toggle and selectAll rewrite the route items through atomic updates
 * of that same flow. Both leave the state null if no park has been set yet.
 */
package com.quanoria.android.barometer.parkresorts.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resorts.ParkInfo
import resorts.ParkRouteItem

@HiltViewModel
class ParkResortDetailsViewModel @Inject constructor(
    internal val repository: ParkResortsRepository,
    mapRepository: MapRepositoryImpl,
    locationRepository: LocationMarker,
    internal val preferences: FlowMarker,
    internal val display: TemperatureFormatter,
    handle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the "id" argument is absent, so this view
     * model cannot be created without a resort id.
     */
    internal val resortId: Long = checkNotNull(handle.get<Long>("id"))

    internal val mutableState = MutableStateFlow<ParkInfo?>(null)

    /**
     * Exposes the state read-only. WhileSubscribed(5000) keeps sharing for five seconds after the
     * last collector leaves, which covers brief gaps such as a configuration change.
     */
    val state: StateFlow<ParkInfo?> = mutableState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    init {
        viewModelScope.launch {
            loadPark()
        }
    }

    /**
     * Flips selected only on items equal to the passed one. For example, an item with selected
     * false becomes true, and its route joins the map on the next recomposition.
     */
    fun toggle(item: ParkRouteItem) {
        mutableState.update { current ->
            current?.copy(items = current.items.map { if (it == item) it.copy(selected = !it.selected) else it })
        }
    }

    /**
     * Sets every item to selected, including items that are already selected. A null state stays
     * null.
     */
    fun selectAll() {
        mutableState.update { current ->
            current?.copy(items = current.items.map { it.copy(selected = true) })
        }
    }
}
