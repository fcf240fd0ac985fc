package com.quanoria.android.apps.activitydetailscharts

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.map.MapFlowTransform
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl

import dagger.hilt.android.lifecycle.HiltViewModel

import app.format.TemperatureFormatter

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.ActivityData
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import result.EmptyResult
import result.Result3
import result.SuccessResponse
import trip.TripWithData

@HiltViewModel
class ChartsViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    val display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl
) : ViewModel() {

    val context = context

    /**
     * Emits [LoadingState] until the trip, account and preference flows have all emitted,
     * then the charts state built from their latest values.
     */
    val uiState: StateFlow<ChartsContentMarker> = run {
        // A missing "tripId" argument fails construction at once rather than loading an empty
        // trip.
        val tripIdText: String = savedStateHandle["tripId"] ?: error("Required value was null.")
        // Compares a fixed literal with the constant, so the flag is the same on every build and
        // does not depend on the trip.
        val isBoat = "boat" == ApplicationType.BOAT.value
        // The casts require these exact implementations to be injected; any other binding throws
        // ClassCastException here.
        val tripFlow = (tripsRepository as TripsRepositoryImplementation).getTripFlow(tripIdText)
            .map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult }
        val accountFlow = accountRepository.userFlow().map { user -> user?.let { SuccessResponse(it) } ?: EmptyResult }
        val dataStore = preferences as TrackerDataStore
        val preferencesFlow = MapFlowTransform(7, dataStore.dataStore.data)

        chartsUiStateStream(
            tripFlow,
            accountFlow,
            preferencesFlow,
            dataStore,
            isBoat
        )

    }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = LoadingState
            )
}

/**
 * combine waits for each source to emit at least once, so the state remains loading until all
 * three have produced a value.
 */
private fun chartsUiStateStream(
    tripFlow: Flow<*>,
    accountFlow: Flow<*>,
    preferencesFlow: Flow<*>,
    preferences: TrackerDataStore,
    isBoat: Boolean
): Flow<ChartsContentMarker> =
    combine(
        tripFlow,
        accountFlow,
        preferencesFlow
    ) { trip, user, mode ->
        chartsUiStateStream(
            preferences,
            isBoat,
            trip as Result3<TripWithData>,
            user as Result3<ActivityData>,
            mode as ChartTimeMode
        )
    }
