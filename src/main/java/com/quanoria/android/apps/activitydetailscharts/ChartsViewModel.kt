/*
 * Turns a stored trip into the state shown on the charts screen. The view model reads the trip id
 * from saved state and builds three flows: the trip wrapped as a result, the account user flow,
 * and a selector over the preference data store. The private flow overload combines them, and for
 * each latest triple it calls the suspend builder. The builder maps an empty trip to loading, a
 * trip error to an error message, and a loaded trip to four charts plus the display units. The
 * result is exposed as a StateFlow that starts at LoadingState.
 */
package com.quanoria.android.apps.activitydetailscharts

import model.ActivityData
import chart.ChartFactory
import D6.errorMessage
import chartdata.ChartData
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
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
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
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

/**
 * Builds the charts UI state from the trip result, the activity result and the chart time mode.
 * The boat speed and distance units are only read when [isBoat] is set.
 */
internal suspend fun chartsUiStateStream(
    preferences: FlowMarker,
    isBoat: Boolean,
    tripResult: Result3<TripWithData>,
    activityResult: Result3<ActivityData>,
    mode: ChartTimeMode,
): ChartsContentMarker {
    // Exactly one state is chosen from the trip result. The activity result only matters in the
    // success branch.
    val result = when (tripResult) {
        is EmptyResult -> LoadingState
        is SuccessResponse -> {
            // All four charts below are built from this same trip and time mode.
            val filteredTrip = tripResult.data
            val distanceUnit = preferences.distanceUnit()
            val elevationUnit = preferences.elevationUnit()
            val speedUnit = preferences.speedUnit()
            // When isBoat is false, both boat units stay null, so the chart data carries no boat
            // units.
            val boatSpeedUnit = if (isBoat) preferences.boatSpeedUnit() else null
            val boatDistanceUnit = if (isBoat) preferences.boatDistanceUnit() else null
            // The four charts differ only in their ChartMode: elevation or speed, each against
            // distance or time.
            val chartData = ChartData(
                elevationOverDistance = ChartFactory.createChart(
                    filteredTrip,
                    chartMode = ChartMode.ELEVATION_OVER_DISTANCE,
                    chartTimeMode = mode
                ),
                elevationOverTime = ChartFactory.createChart(
                    filteredTrip,
                    chartMode = ChartMode.ELEVATION_OVER_TIME,
                    chartTimeMode = mode
                ),
                speedOverDistance = ChartFactory.createChart(
                    filteredTrip,
                    chartMode = ChartMode.SPEED_OVER_DISTANCE,
                    chartTimeMode = mode
                ),
                speedOverTime = ChartFactory.createChart(
                    filteredTrip,
                    chartMode = ChartMode.SPEED_OVER_TIME,
                    chartTimeMode = mode
                ),
                distanceUnit = distanceUnit,
                elevationUnit = elevationUnit,
                speedUnit = speedUnit,
                boatDistanceUnit = boatDistanceUnit,
                boatSpeedUnit = boatSpeedUnit
            )
            // Activity data is null unless the activity result is a SuccessResponse, for example
            // while it is still loading. The third argument is true for non-boat apps.
            ChartsContentState(
                chartData,
                (activityResult as? SuccessResponse<ActivityData>)?.data,
                !isBoat
            )
        }

        is ErrorResponse -> {
            // The exception may be null. In that case the description falls back to the literal
            // "Error".
            val exception = tripResult.exception
            ErrorState(
                description = exception?.let { errorMessage(it) } ?: "Error"
            )
        }
    }

    return result
}

@HiltViewModel
class ChartsViewModel @Inject constructor(
    context: Context,
    savedStateHandle: SavedStateHandle,
    val display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl
) : ViewModel() {

    /**
     * Keeps the injected context as a public property; the constructor parameter alone would not
     * be reachable later.
     */
    val context = context

    /**
     * Emits [LoadingState] until the trip, account and preference flows have all emitted,
     * then the charts state built from their latest values.
     */
    val uiState: StateFlow<ChartsContentMarker> = run {
        // Throws IllegalStateException during construction if the navigation arguments carry no
        // "tripId".
        val tripIdText: String = savedStateHandle["tripId"] ?: error("Required value was null.")
        // This compares a fixed literal with a constant, so isBoat is the same for every trip and
        // does not depend on the loaded data.
        val isBoat = "boat" == ApplicationType.BOAT.value
        // The cast throws ClassCastException if another TripCallback implementation is injected. A
        // null trip maps to EmptyResult, which the builder shows as LoadingState.
        val tripFlow = (tripsRepository as TripsRepositoryImplementation).getTripFlow(tripIdText)
            .map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult }
        // Values from this flow are passed to the builder as the activity result.
        val accountFlow = accountRepository.userFlow()
        val dataStore = preferences as TrackerDataStore
        // The values of this selector are cast to ChartTimeMode in the combine step.
        val preferencesFlow = SelectorFlow(11, dataStore.dataStore.data)

        // With flow arguments, this call resolves to the private overload, not the suspend
        // builder. WhileSubscribed(5000) keeps the combined upstream running for five seconds
        // after the last collector leaves, so a short gap in collection does not restart it.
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
 * The combine step emits nothing until each of the three flows has emitted at least once. After
 * that, any new emission rebuilds the state from the latest values of all three. A value of the
 * wrong class makes its cast throw inside the flow.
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
