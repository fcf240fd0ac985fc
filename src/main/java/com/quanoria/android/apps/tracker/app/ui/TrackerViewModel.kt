package com.quanoria.android.apps.tracker.app.ui

import com.quanoria.android.apps.datatrip.utils.ElevationAnalyzer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.uishare.ShareDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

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
     * Intro shows if either the stored preference or an in-app request asks for it; starts false
     * until the preference emits.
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
     * Read-only view of introState; writers go through the mutable flow.
     */
    val introStateFlow: StateFlow<Boolean> = introState

}
