package com.quanoria.android.apps.activitydetailsquickrides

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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import result.EmptyResult
import result.SuccessResponse

@HiltViewModel
class QuickRidesViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl
) : ViewModel(){
    val context = context

    /**
     * State is shared while collected and kept for 5000 ms after the last collector leaves, so a
     * short stop such as a configuration change does not restart the upstream flows. Until the
     * first value arrives it holds QuickRidesLoading.
     */
    val uiState: StateFlow<QuickRidesState> = quickRidesUiStateStream(
        itemsStream = tripsRepository.getTripFlow(checkNotNull(savedStateHandle.get<String>("tripId")))
            .map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult },
        metadataStream = accountRepository.userFlow().map { user -> user?.let { SuccessResponse(it) } ?: EmptyResult },
        preferences = preferences,
        display = display
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), QuickRidesLoading)



}
