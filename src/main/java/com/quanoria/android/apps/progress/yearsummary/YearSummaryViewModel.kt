/*
 * Exposes the year summary as a hot StateFlow: each trips list from the repository is wrapped in a
 * SuccessResponse and mapped to a UI state through UiStateCollector.
 */
package com.quanoria.android.apps.progress.yearsummary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.TemperatureFormatter
import com.quanoria.android.apps.datatrip.TripCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import result.Result3
import result.SuccessResponse

@HiltViewModel
class YearSummaryViewModel @Inject constructor(
    tripsRepository: TripCallback,
    display: TemperatureFormatter,
) : ViewModel() {

    /**
     * Sharing starts with the first subscriber and stops five seconds after the last one leaves.
     * YearSummaryLoading is shown until the first list is mapped; since every list arrives wrapped
     * in SuccessResponse, the stream only ever yields content after that.
     */
    val uiState: StateFlow<YearSummaryUiState> = yearSummaryUiStateStream(
        tripsRepository.getAllTripsFlow().map { SuccessResponse(it) },
        display
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = YearSummaryLoading
    )
}

/** Maps each trips result of [trips] to a year summary UI state. */
fun yearSummaryUiStateStream(
    trips: Flow<Result3<*>>,
    display: TemperatureFormatter,
): Flow<YearSummaryUiState> = flow { trips.collect(UiStateCollector(this, display)) }
