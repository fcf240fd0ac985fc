/*
 * Turns a loaded trip, the user's activity data and the chosen chart mode and trip point into one
 * map screen state. The view model combines the trip flow, the user flow and two MutableStateFlows
 * of selections. Each emission from any of them reruns mapDetailsUiStateStream, which returns
 * LoadingState, Error or MapContentState. The result is held in a StateFlow that starts as
 * LoadingState and keeps collecting for five seconds after the last subscriber leaves.
 */
package com.quanoria.android.apps.activitydetailsmap

import chart.ChartFactory
import errors.errorMessage
import N3.MapDetailsUi
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferences
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import trip.TripWithData
import trip.toMapLayerConfig
import model.ActivityData
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

// Builds the map screen state from the loaded trip, the activity data and the current selections.
suspend fun mapDetailsUiStateStream(
    preferences: TrackerPreferences,
    isBoat: Boolean,
    tripWithDataResult: Result3<TripWithData>,
    userData: Result3<ActivityData>,
    chartMode: ChartMode,
    selectedTripPointId: Long?,
): MapContentMarker {
    // Throws ClassCastException unless preferences is a TrackerDataStore, since every unit and
    // chart time getter below is read from it.
    val datastore = preferences as TrackerDataStore
    val trip = when (tripWithDataResult) {
        is EmptyResult -> {
            // No trip yet: the view model maps a null trip to EmptyResult, so the screen shows
            // loading rather than an error.
            return LoadingState
        }

        is SuccessResponse -> {
            tripWithDataResult.data
        }

        is ErrorResponse -> {
            // Falls back to the text "Error" when the exception is null or yields no message.
            return Error(
                description = tripWithDataResult.exception?.errorMessage() ?: "Error"
            )
        }
    }

    val chartTimeMode = datastore.chartTimeMode()

    val distanceUnit = datastore.distanceUnit()

    val elevationUnit = datastore.elevationUnit()

    val speedUnit = datastore.speedUnit()

    // Secondary units are read only for boats; other trips get null for both.
    val additionalDistanceUnit =
        if (isBoat) datastore.additionalDistanceUnit()
        else {
            null
        }

    val additionalSpeedUnit =
        if (isBoat) datastore.additionalSpeedUnit()
        else {
            null
        }

    val routePoints = trip.toMapLayerConfig(true)
    // Latitude and longitude of the selected point, or null when no id is selected or no point has
    // that id; if ids repeat, the first match wins.
    val highlightedRouteCoordinates =
        trip.tripPoints.firstOrNull { it.id == selectedTripPointId }
            ?.let { it.latitude to it.longitude }
    val chartData = ChartFactory.createChart(
        trip,
        chartMode,
        chartTimeMode
    )

    // Pending or failed user data does not block the screen; it only leaves activity null.
    val activity = if (userData is SuccessResponse) userData.data else null
    return MapContentState(
        MapDetailsUi(
            route = routePoints,
            selectedTripPoint = highlightedRouteCoordinates,
            chartData = chartData,
            elevationUnit = elevationUnit,
            distanceUnit = distanceUnit,
            speedUnit = speedUnit,
            additionalDistanceUnit = additionalDistanceUnit,
            additionalSpeedUnit = additionalSpeedUnit
        ),
        activity,
        isBoat
    )
}

@HiltViewModel
class ActivityDetailsMapViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val display: TemperatureFormatter,
    tripsRepository: TripCallback,
    preferences: FlowMarker,
    accountRepository: AccountRepositoryImpl,

    ) : ViewModel() {
    val selectedChartMode = MutableStateFlow(ChartMode.SPEED_OVER_DISTANCE)
    val selectedTripPointId = MutableStateFlow<String?>(null)

    /**
     * Throws IllegalStateException if the saved state carries no tripId.
     */
    private val tripId: String = checkNotNull(savedStateHandle["tripId"])
    val uiState: StateFlow<ActivityDetailsMapUiState> = combine(
        (tripsRepository as TripsRepositoryImplementation).getTripFlow(tripId).map { trip -> trip?.let { SuccessResponse(it) } ?: EmptyResult },
        accountRepository.userFlow(),
        selectedChartMode,
        selectedTripPointId,
    ) { trip, user, chartMode, pointId ->
        mapDetailsUiStateStream(preferences, true, trip, user, chartMode, pointId?.toLongOrNull())
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = LoadingState
        )
}
