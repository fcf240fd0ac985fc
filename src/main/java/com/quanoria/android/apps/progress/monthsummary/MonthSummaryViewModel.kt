/*
 * Builds the month summary state. The selected month in monthFlow is combined with the
 * repository's trips flow, and each pair goes with the formatter and preferences to
 * monthSummaryUiStateStream. The result is shared as a StateFlow that starts at MonthSummaryEmpty,
 * and each new month re-runs the mapping.
 */
package com.quanoria.android.apps.progress.monthsummary

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker

import dagger.hilt.android.lifecycle.HiltViewModel

import app.format.TemperatureFormatter

import java.time.YearMonth

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import result.SuccessResponse

@HiltViewModel
class MonthSummaryViewModel @Inject constructor(
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    display: TemperatureFormatter,
    val context: Context
) : ViewModel() {
    /**
     * Starts at the current month, so a state is built even before any view sets a month.
     */
    val monthFlow = MutableStateFlow(YearMonth.now())
    val uiState = combine(tripsRepository.getAllTripsFlow(), monthFlow) { trips, month -> monthSummaryUiStateStream(SuccessResponse(trips), month, display, preferences) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            MonthSummaryEmpty
        )
}
