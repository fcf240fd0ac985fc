package com.quanoria.android.apps.progress.weeksummary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts

import dagger.hilt.android.lifecycle.HiltViewModel

import app.format.TemperatureFormatter

import java.util.Date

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
     * Every type in emptyItems starts enabled, and only these types can be toggled later.
     */
    private val activityFilter = MutableStateFlow(TripSummaryLayouts.emptyItems.associateWith { true })

    /**
     * Start of week is computed once, when the ViewModel is built. Loading shows until the first
     * combined value, and sharing outlives the last collector by 5 s.
     */
    val uiState: StateFlow<WeekSummaryUiState> =
        combine(
            tripsRepository.getTripsFlow(Date().getStartOfWeek()),
            activityFilter,
            weekSummaryUiStateStream(display, preferences)
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), WeekSummaryLoading)

    /**
     * Types missing from the map are ignored. A new map is assigned so the state flow emits.
     */
    fun setActivityFilter(type: ActivityType) {
        val items = activityFilter.value.toMutableMap()
        val value = items[type]
        if (value != null) {
            items[type] = !value
            activityFilter.value = items
        }
    }
}
