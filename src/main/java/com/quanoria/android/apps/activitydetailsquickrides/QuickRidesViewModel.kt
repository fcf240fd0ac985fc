/*
 * Builds the quick-rides screen state for one trip. The view model reads tripId from saved state
 * and turns the trip flow into a Result3, where null becomes EmptyResult. It combines that flow
 * with the account user flow, and buildQuickRidesUiState maps each latest pair into loading,
 * content with formatted rows, or error. The result is held as a StateFlow that starts as loading
 * and stays subscribed upstream for five seconds after the last collector leaves.
 */
package com.quanoria.android.apps.activitydetailsquickrides

import model.ActivityData
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import D6.errorMessage
import app.format.TemperatureFormatter
import app.format.UnitFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import model.TripRow
import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import trip.TripWithData
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Emits nothing until both streams have emitted once, then rebuilds the state from the latest pair
 * whenever either stream emits.
 */
internal fun quickRidesUiStateStream(
    itemsStream: Flow<Result3<TripWithData>>,
    metadataStream: Flow<Result3<ActivityData>>,
    display: TemperatureFormatter,
    preferences: FlowMarker,
): Flow<QuickRidesState> = combine(itemsStream, metadataStream) { itemsResult, metadataResult ->
    buildQuickRidesUiState(display, preferences, itemsResult, metadataResult)
}

/**
 * Only itemsResult chooses the state; the metadata is carried along and becomes null unless it is
 * a SuccessResponse.
 */
internal suspend fun buildQuickRidesUiState(
    display: TemperatureFormatter,
    preferences: FlowMarker,
    itemsResult: Result3<TripWithData>,
    metadataResult: Result3<ActivityData>,
): QuickRidesState = when (itemsResult) {
    is EmptyResult -> QuickRidesLoading
    is SuccessResponse -> {
        val trip = itemsResult.data
        // These casts require the injected FlowMarker to be a TrackerDataStore and the formatter
        // to be a UnitFormatter; any other implementation throws ClassCastException.
        val speedUnit = (preferences as TrackerDataStore).speedUnit()
        val distanceUnit = (preferences as TrackerDataStore).distanceUnit()
        // Makes one row per quick ride, in the trip's order; a trip with no quick rides still
        // gives content, with an empty list, rather than loading.
        val rows = trip.quickRides.map { quickRide ->
            val formatter = display as UnitFormatter
            TripRow(
                maxSpeed = formatter.speedParts(speedUnit, quickRide.topSpeed, null),
                avgSpeed = formatter.speedParts(speedUnit, quickRide.avgSpeed, null),
                time = formatter.formatLapTime(quickRide.timeElapsed),
                distance = formatter.distanceParts(distanceUnit, quickRide.distance, null),
            )
        }
        QuickRidesContent(
            ArrayList(rows),
            (metadataResult as? SuccessResponse<ActivityData>)?.data,
        )
    }
    is ErrorResponse -> QuickRidesError(itemsResult.exception?.let { errorMessage(it) } ?: "Error")
}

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
     * checkNotNull throws IllegalStateException when saved state holds no tripId.
     */
    val uiState: StateFlow<QuickRidesState> = quickRidesUiStateStream(
        itemsStream = tripsRepository.getTripFlow(checkNotNull(savedStateHandle.get<String>("tripId")))
            .map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult },
        metadataStream = accountRepository.userFlow(),
        preferences = preferences,
        display = display
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), QuickRidesLoading)



}
