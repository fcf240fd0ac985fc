package com.quanoria.android.apps.activitydetailssegmentdetails

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.format.TemperatureFormatter
import com.quanoria.android.apps.datatrip.TripsRepository
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SegmentDetailsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val display: TemperatureFormatter,
    tripsRepository: TripsRepository,
    preferences: FlowMarker,
    accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * Both navigation arguments are required; a missing one throws when the view model is created,
     * before any flow is built.
     */
    private val tripId = checkNotNull<String>(savedStateHandle.get("tripId"))
    /**
     * Read as Number and widened to Long, so an Int or a Long in the saved state both work.
     */
    private val tripPointId =
        checkNotNull<Number>(savedStateHandle.get("tripPointId")).toLong()
    val chartMode = MutableStateFlow(ChartMode.ELEVATION_OVER_DISTANCE)
    val selectedPoint = MutableStateFlow<AApSpec?>(null)

    /**
     * Rebuilds the state whenever the trip, the user, the chart mode or the selected point
     * changes, so each of the four upstream flows has to emit once before anything other than
     * Loading appears.
     */
    val uiState: StateFlow<SegmentDetailsState> = combine(
        tripsRepository.getTripFlow(tripId = tripId),
        accountRepository.userFlow,
        chartMode,
        selectedPoint,
    ) { trip, user, mode, point ->
        segmentDetailsUiStateStream(
            preferences,
            tripPointId,
            display,
            trip,
            user,
            mode,
            point
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SegmentDetailsState.Loading
    )
}
