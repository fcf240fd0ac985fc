package com.quanoria.android.apps.activitydetailsmap

import charts.ChartFactory
import util.readableMessage
import N3.MapDetailsUi
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferences
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import trip.TripWithData
import activity.ActivityData

// Builds the map screen state from the loaded trip, the activity data and the current selections.
suspend fun mapDetailsUiStateStream(
    preferences: TrackerPreferences,
    isBoat: Boolean,
    tripWithDataResult: Result3<TripWithData>,
    userData: Result3<ActivityData>,
    chartMode: ChartMode,
    selectedTripPointId: Long?,
): MapContentMarker {
    // Throws ClassCastException if preferences is any other TrackerPreferences implementation.
    val datastore = preferences as TrackerDataStore
    // Empty and error results return early, so everything below runs only with loaded trip data.
    val trip = when (tripWithDataResult) {
        is EmptyResult -> {
            return LoadingState
        }

        is SuccessResponse -> {
            tripWithDataResult.data
        }

        is ErrorResponse -> {
            return ErrorState(
                errorMessage = tripWithDataResult.exception?.readableMessage() ?: "Error"
            )
        }
    }

    val chartTimeMode = datastore.chartTimeMode()

    val distanceUnit = datastore.distanceUnit()

    val elevationUnit = datastore.elevationUnit()

    val speedUnit = datastore.speedUnit()

    // Secondary distance and speed units are read only for boats; other activities pass null.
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

    val routePoints = com.facebook.appevents.g_2.F(trip, true)
    // Null when nothing is selected or the id matches no point in this trip.
    val highlightedRouteCoordinates =
        trip.tripPoints.firstOrNull { it.id == selectedTripPointId }
            ?.let { it.latitude to it.longitude }
    val chartData = ChartFactory.createChartData(
        trip,
        chartMode,
        chartTimeMode
    )

    // Activity data is optional: loading or failed activity data still yields map content.
    val activity = if (userData is SuccessResponse) userData.data else null
    return MapContentState(
        content = MapDetailsUi(
            routePoints = routePoints,
            highlightedRouteCoordinates = highlightedRouteCoordinates,
            chartData = chartData,
            elevationUnit = elevationUnit,
            distanceUnit = distanceUnit,
            speedUnit = speedUnit,
            additionalDistanceUnit = additionalDistanceUnit,
            additionalSpeedUnit = additionalSpeedUnit
        ),
        activityData = activity,
        isBoat = isBoat
    )
}
