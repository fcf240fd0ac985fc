/*
 * Exposes two flags to the UI: whether the intro should be shown and whether the ongoing-trip
 * screen is visible. It forwards intro completion and sync requests to the injected preferences
 * and trip repository. Every action runs in viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared.
 */
package com.quanoria.android.apps.tracker.app.ui

import com.quanoria.android.apps.datatrip.utils.ElevationAnalyzer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepository
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TrackerViewModel @Inject constructor(
    val preferences: FlowMarker,
    val tripsRepository: TripCallback,
    val shareHelper: ShareDataSource,
    val settingsHelper: ElevationAnalyzer
) : ViewModel() {

    val activity = "boat"

    val showIntroMutable = MutableStateFlow(false)
    /**
     * True when either the stored preference or an in-app request through showIntroMutable asks
     * for the intro. It starts as false. After the last collector leaves, the combine stays active
     * for 5 seconds, so a quick resubscribe reuses it.
     */
    val showIntro: StateFlow<Boolean> = combine(preferences.showIntro, showIntroMutable) { stored, requested ->
        stored || requested
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    val introState = MutableStateFlow(false)
    private val introFlow = MutableStateFlow(false)
    /**
     * The same flow as introState, typed as StateFlow. It carries the value last emitted by
     * onSytaViaVisible or onSytaViaNotVisible.
     */
    val introStateFlow: StateFlow<Boolean> = introState


    /** The intro was seen: the stored flag and an in-app request are both cleared. */
    fun introShown() {
        viewModelScope.launch {
            showIntroMutable.value = false
            preferences.setShowBoatInfo(false)
        }
    }

    /** The ongoing-trip screen is shown. */
    fun onSytaViaVisible() {
        viewModelScope.launch { introState.emit(true) }
    }

    /** The ongoing-trip screen is hidden. */
    fun onSytaViaNotVisible() {
        viewModelScope.launch { introState.emit(false) }
    }

    /** Sends the trips not yet on the server and fetches the ones missing here. */
    fun synchronize() {
        // The injected TripCallback is cast to TripsRepository here, so this call requires that
        // implementation to be the one provided.
        viewModelScope.launch { (tripsRepository as TripsRepository).synchronize() }
    }
}
