/*
 * Keeps the park resort list for the screen as a StateFlow built from three inputs: the
 * repository's offline maps flow, a selected location and the search query. A change to any of the
 * three reruns the filtering. The screen changes the query only through the two setter methods. A
 * location load is started once, when the view model is created.
 */
package com.quanoria.android.barometer.parkresorts

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.corelocation.LocationMarker
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.TemperatureFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import resorts.ParkResortItemModel
import javax.inject.Inject

@HiltViewModel
class ParkResortsViewModel @Inject constructor(
    repository: ParkResortsRepository,
    mapRepository: MapRepositoryImpl,
    internal val locationRepository: LocationMarker,
    display: TemperatureFormatter,
    private val context: Context
) : ViewModel() {

    /**
     * Starts as null and is passed as the location argument to parkResortItems on every
     * recomputation.
     */
    internal val selectedResort = MutableStateFlow<LabLocation?>(null)
    val searchQuery = MutableStateFlow("")
    /**
     * A null result from parkResortItems becomes an empty list. The shared upstream stays alive
     * for 5 seconds after the last collector leaves, so a short gap does not restart it. Until the
     * first combined value arrives, collectors see emptyList, which the screen shows as no
     * matches.
     */
    val items: StateFlow<List<ParkResortItemModel>> =
        combine(
            repository.offlineMapsFlow(),
            selectedResort,
            searchQuery,
        ) { resorts, location, query ->
            resorts.parkResortItems(location, query).orEmpty()
        }

            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = emptyList(),
            )

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            loadLocation()
        }
    }

    fun onSearchTextChanged(text: String) {
        searchQuery.value = text
    }

    fun onClear() {
        // Resets the query to its starting value, so items are recomputed the same way as before
        // any search.
        searchQuery.value = ""
    }
}
