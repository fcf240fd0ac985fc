package com.quanoria.android.apps.progress.weeksummary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts

import dagger.hilt.android.lifecycle.HiltViewModel

import app.format.TemperatureFormatter

import result.SuccessResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WeekSummaryViewModel @Inject constructor(
  private val tripsRepository: TripCallback,
  private val preferences: FlowMarker,
  val display: TemperatureFormatter,
) : ViewModel() {
    /**
     * Every activity type starts enabled, and only these types can be toggled later.
     */
    internal val activityTypes = MutableStateFlow(TripSummaryLayouts.allActivityTypes.associateWith { true })

    /**
     * The stream cuts the trips at the start of the current week. Loading shows until the first
     * combined value, and sharing outlives the last collector by 5 s.
     */
    val uiState: StateFlow<WeekSummaryUiState> =
        combine(
            tripsRepository.getAllTripsFlow(),
            activityTypes,
        ) { trips, types -> weekSummaryUiStateStream(display, preferences, SuccessResponse(trips), types) }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), WeekSummaryLoading)

    /**
     * Types missing from the map are ignored. A new map is assigned so the state flow emits.
     */
    fun setActivityFilter(type: ActivityType) {
        val items = activityTypes.value.toMutableMap()
        val value = items[type]
        if (value != null) {
            items[type] = !value
            activityTypes.value = items
        }
    }
}
