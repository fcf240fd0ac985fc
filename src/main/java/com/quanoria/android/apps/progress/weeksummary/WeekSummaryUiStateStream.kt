/*
 * Builds the week summary UI state from the trip result. On success it keeps this week's trips of
 * enabled types, formats the summary layout items in the user's units and charts total distance
 * per day of week. An empty result means loading, and an error gives an error state.
 */
package com.quanoria.android.apps.progress.weeksummary

import chart.ChartData
import chart.ChartPoint
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import com.quanoria.android.apps.uichart.model.ChartEntryType
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import errors.toMessage
import app.format.TemperatureFormatter
import java.util.Calendar
import java.util.Date
import weekdata.WeekSummaryData
import result.EmptyResult
import result.ErrorResponse
import result.ResultState
import result.SuccessResponse
import trip.Trip

internal suspend fun weekSummaryUiStateStream(
    display: TemperatureFormatter,
    preferences: FlowMarker,
    tripRecordingState: ResultState<List<Trip>>,
    activityTypes: Map<ActivityType, Boolean>
): WeekSummaryUiState {
    when (tripRecordingState) {
        is SuccessResponse -> {
            // Keeps trips strictly after the start of the week whose type is flagged true. Types
            // missing from the map are dropped here, unlike the list rows, which show them as
            // visible.
            val tripList = tripRecordingState.data.filter {
                (it.date.time > Date().getStartOfWeek().time) && (activityTypes.get(it.activityType) ?: false)
            }
            val distanceUnit = preferences.getDistanceUnit()
            val elevationUnit = preferences.getElevationUnit()
            val speedUnit = preferences.getSpeedUnit()
            // Makes one formatted item per data item type of the summary layout, each given its
            // own copy of the trip list.
            val summaryLayoutItems = TripSummaryLayouts.summaryLayout.dataItemTypes.map {
                display.formatSummary(
                    it,
                    ArrayList(tripList),
                    distanceUnit,
                    elevationUnit,
                    speedUnit
                )
            }
            val daysWeekMap = mutableMapOf<Int, MutableList<Trip>>()
            for (trip in tripList) {
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, in the default
                // time zone.
                val day = Calendar.getInstance().apply { time = trip.date }.get(Calendar.DAY_OF_WEEK)
                daysWeekMap.getOrPut(day) { mutableListOf() }.add(trip)
            }
            val activeDayOfWeek = daysWeekMap.mapValues { (_, tripsPerDay) ->
                tripsPerDay.map { it.totalDistance }.sum()
            }
            // Every day from 1 to 7 gets a point, with 0 for days without trips. For example,
            // trips of 3 and 4.5 on a Monday give a point of 7.5 at day 2.
            val dayChartEntries = (1..7).map { day ->
                ChartPoint(
                    activeDayOfWeek[day] ?: 0f,
                    ChartEntryType.DISTANCE,
                    day
                )
            }
            val data = ChartData(
                chartTimeMode = ChartTimeMode.REAL_TIME,
                chartMode = ChartMode.DISTANCE_OVER_DAYS,
                data = dayChartEntries
            )
            return WeekSummaryContent(
                WeekSummaryData(
                    activityTypes = activityTypes,
                    summaryItems = summaryLayoutItems,
                    activityDayChartData = data,
                    distanceUnit = distanceUnit,
                    elevationUnit = elevationUnit,
                    speedUnit = speedUnit
                )
            )
        }

        is EmptyResult -> {
            return WeekSummaryLoading
        }

        is ErrorResponse -> {
            // Falls back to "Error" when the exception or its message is null.
            return WeekSummaryError(tripRecordingState.exception?.toMessage() ?: "Error")
        }
    }
}
