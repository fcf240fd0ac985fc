/*
 * Builds the list state for the boat logs screen from one of two trip sources. The source is
 * chosen once, during construction, from the "tripId" saved-state argument: either the stored trip
 * with that id from TripsRepository or the trip flow from TripFlowRepository. Both streams drop
 * null trips and map each boat log to a TalvaRiaListUI using Display. The result is shared as a
 * StateFlow in viewModelScope.
 */
package com.quanoria.android.barometer.talvaria

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripFlowRepository
import com.quanoria.android.apps.datatrip.TripsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import format.Display
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import mapper.toUiModel
import app.talvaria.ui.TalvaRiaListUI

@HiltViewModel
class BoatLogsListViewModel @Inject constructor(
    tripFlowRepository: TripFlowRepository,
    tripsRepository: TripsRepository,
    display: Display,
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle
): ViewModel(){

    val boatLogsState: StateFlow<List<TalvaRiaListUI>>
    val selectionState: MutableStateFlow<Any?>

    init {
        // "-" stands for "no trip selected", i.e. the trip currently being recorded
        val tripId = savedStateHandle.get<String>("tripId").takeIf { it != "-" }
        // A null tripId, whether the key is missing or the value is "-", falls through to the
        // current-trip stream. UUID.fromString throws IllegalArgumentException during init for a
        // value that is not a UUID. WhileSubscribed(5000) keeps the upstream alive for 5 seconds
        // after the last collector leaves.
        boatLogsState = (tripId
            ?.let{ id ->
                historicTripBoatLogsListUiStateStream(
                    tripsRepository,
                    UUID.fromString(id).toString(),
                    display
                )
            }

            ?: currentTripBoatLogsListUiStateStream(
                tripFlowRepository,
                display
            ))
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
        selectionState = MutableStateFlow(null)
    }

}

/**
 * distinctUntilChanged skips re-mapping when the trip emits a boat log list equal to the previous
 * one, for example when only other trip fields change.
 */
private fun currentTripBoatLogsListUiStateStream(
    tripFlowRepository: TripFlowRepository,
    display: Display
): Flow<List<TalvaRiaListUI>> =
    tripFlowRepository.getTripFlow()
        .mapNotNull { it?.boatLogs }
        .distinctUntilChanged()
        .map { logs -> logs.map { each -> each.toUiModel(display) } }

/**
 * This stream has no distinctUntilChanged, so every trip emission re-maps the whole list.
 */
private fun historicTripBoatLogsListUiStateStream(
    tripsRepository: TripsRepository,
    tripId: String,
    display: Display
): Flow<List<TalvaRiaListUI>> =
    tripsRepository.getTripFlow(tripId)
        .mapNotNull { it?.boatLogs }
        .map { logs -> logs.map { each -> each.toUiModel(display) } }
