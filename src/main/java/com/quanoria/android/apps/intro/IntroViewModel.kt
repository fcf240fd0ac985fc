package com.quanoria.android.apps.intro

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class IntroViewModel @Inject constructor(
    repository: AccountRepositoryImpl,
    private val preferences: TrackerDataStore,
    private val tripFlowRepository: TripMarker,
    display: TemperatureFormatter,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Both flags start false and are public and mutable, so any holder can set them.
     */
    val isBusy = MutableStateFlow(false)
    val isReady = MutableStateFlow(false)

    /**
     * Holds null until the first value arrives from introFlow, so readers must handle null as not
     * loaded yet. WhileSubscribed(5000) keeps the upstream collected for 5 s after the last
     * collector leaves, so a brief gap such as a configuration change does not restart it.
     */
    val introState: StateFlow<IntroPrefs?> = preferences.introFlow
       .stateIn(
           viewModelScope,
           SharingStarted.WhileSubscribed(5000),
           null
       )

    init {
        viewModelScope.launch {
        }
    }
}
