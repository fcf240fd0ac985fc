package com.quanoria.android.apps.activitydetailssegments

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SegmentsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,
) : ViewModel() {

    /**
     * tripId must be present in the saved state or navigation arguments. If it is missing,
     * construction throws IllegalStateException.
     */
    private val tripId: String = savedStateHandle["tripId"]
        ?: error("Required value was null.")

    /**
     * A new state is built each time either flow emits, but only after both have emitted once, and
     * until then SegmentsLoading is shown. WhileSubscribed(5_000) keeps the upstream alive for 5
     * seconds after the last collector leaves, so a quick configuration change does not restart
     * it.
     */
    val uiState: StateFlow<SegmentsState> = combine(
        tripsRepository.getTripFlow(tripId),
        accountRepository.userFlow(),
    ) { stream, user ->
        segmentsUiStateStream(
            stream,
            user,
            context = context,
            display = display,
            preferences = preferences,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SegmentsLoading,
    )
}
