package com.quanoria.android.apps.activitydetailsquickrides

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class QuickRidesViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    display: TemperatureFormatter,
    tripsRepository: TripsRepositoryImplementation,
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
        unitState = tripsRepository.getTripFlow(checkNotNull(savedStateHandle.get<String>("tripId"))),
        accountFlow = accountRepository.userFlow(),
        preferencesFlow = preferences,
        formatter = display
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), QuickRidesLoading)



}
