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
    // Each trip outcome maps to exactly one state; an empty trip yields the shared
    // AudioCuesByDistanceFlowCollector value and never reads preferences.
    val result = when (tripResult) {
        is EmptyResult -> LoadingState
        is SuccessResponse -> {
            val filteredTrip = tripResult.data
            val distanceUnit = preferences.distanceUnit()
            val elevationUnit = preferences.elevationUnit()
            val speedUnit = preferences.speedUnit()
            // Boat units stay null for non-boat activities, so chart consumers must handle null
            // boat units.
            val boatSpeedUnit = if (isBoat) preferences.boatSpeedUnit() else null
            val boatDistanceUnit = if (isBoat) preferences.boatDistanceUnit() else null
            // All four charts share the same trip and time mode, differing only in ChartMode, so
            // they stay aligned on one axis scale.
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
            // A failed or empty activity result still shows charts with null activity data; the
            // last flag is true only when the activity is not a boat.
            ChartsContentState(
                chartData,
                (activityResult as? SuccessResponse<ActivityData>)?.data,
                !isBoat
            )
        }

        is ErrorResponse -> {
            // A null exception falls back to the literal "Error" message.
            val exception = tripResult.exception
            ErrorState(
                description = exception?.let { errorMessage(it) } ?: "Error"
            )
        }
    }

    return result
}
