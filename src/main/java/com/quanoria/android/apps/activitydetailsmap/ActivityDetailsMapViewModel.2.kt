package com.quanoria.android.apps.activitydetailsmap

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ActivityDetailsMapViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,

    ) : ViewModel() {
    /**
     * The chart opens on speed over distance until a mode button is tapped.
     */
    val selectedChartMode = MutableStateFlow(ChartMode.SPEED_OVER_DISTANCE)
    /**
     * Null means no trip point is selected on the chart or map.
     */
    val selectedTripPointId = MutableStateFlow<String?>(null)

    /**
     * The trip id must come from the navigation arguments. If it is missing, checkNotNull throws
     * and the ViewModel is not created.
     */
    private val tripId: String = checkNotNull(savedStateHandle["tripId"])
    /**
     * The cast requires TripCallback to be bound to TripsRepositoryImplementation; any other
     * binding throws ClassCastException.
     */
    val uiState: StateFlow<ActivityDetailsMapUiState> = mapDetailsUiStateStream(
        (tripsRepository as TripsRepositoryImplementation).getTripFlow(tripId),
        accountRepository.userFlow(),
        selectedChartMode,
        selectedTripPointId,
        preferences,
        true
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = Loading
        )
}
