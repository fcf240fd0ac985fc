/*
 * Turns a trip load result into the month summary state. An empty result gives MonthSummaryEmpty,
 * and a failure gives Error with the exception's message or "Error". On success, trips are kept if
 * they fall in the month's UTC window and are then grouped by day of month. Each data item type of
 * the summary layout is then formatted over the grouped trips using the stored distance, elevation
 * and speed units. The number of days with trips, the first three formatted summaries and the
 * distinct activity types make up MonthSummaryData.
 */
package com.quanoria.android.apps.progress.monthsummary

import app.format.TemperatureFormatter
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import errors.errorMessage
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.datetime.toKotlinInstant
import result.EmptyResult
import result.ErrorResponse
import result.Result
import result.SuccessResponse
import summary.MonthSummaryData
import trip.Trip

// Builds the summary state of the selected month from the loaded trips.
suspend internal fun monthSummaryUiStateStream(
    tripResult: Result<List<Trip>>,
    month: YearMonth,
    display: TemperatureFormatter,
    preferences: FlowMarker
): MonthSummaryItem {
    return when (tripResult) {
        is EmptyResult -> MonthSummaryEmpty
        is ErrorResponse -> Error(tripResult.exception?.errorMessage() ?: "Error")
        is SuccessResponse -> {
            val activities = tripResult.data

            val distanceUnit = preferences.getDistanceUnit()
            val elevationUnit = preferences.getElevationUnit()
            val speedUnit = preferences.getSpeedUnit()

            // Epoch milliseconds at midnight UTC on the first day of the month.
            val startOfMonth = month
                .atDay(1)
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toKotlinInstant()
                .toEpochMilliseconds()
            // Midnight UTC after the last day, used as an exclusive bound. For a 30-day month it
            // lies 30 × 86,400,000 = 2,592,000,000 ms after startOfMonth.
            val endOfMonth = (month
                .atEndOfMonth()
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toKotlinInstant()
                .toEpochMilliseconds() + TimeUnit.DAYS.toMillis(1))

            val activitiesPerMonth = mutableListOf<Trip>()
            for (i in activities) {
                val time = i.date.time
                // The +1 leaves out a trip stamped exactly at startOfMonth, and a trip at
                // endOfMonth is also left out.
                if (time >= startOfMonth + 1 && time < endOfMonth) {
                    activitiesPerMonth.add(i)
                }
            }

            val grouped = mutableMapOf<Int, MutableList<Trip>>()
            for (activity in activitiesPerMonth) {
                // The day of month is read through a new Calendar in the default time zone, so
                // trips on the same local day share one list.
                val day = Calendar.getInstance().apply { time = activity.date }.get(Calendar.DAY_OF_MONTH)
                grouped.getOrPut(day) { mutableListOf() }.add(activity)
            }

            // Every summary type gets its own copy of all kept trips, flattened back out of the
            // day groups.
            val summaries = TripSummaryLayouts.summaryLayout.dataItemTypes.map { activityLike ->
                display.formatSummary(activityLike , ArrayList(grouped.values.flatten()), distanceUnit, elevationUnit, speedUnit)
            }

            // This indexing throws if the layout has fewer than three data item types, and
            // grouped.size counts only days that have trips.
            MonthSummaryContent(
                MonthSummaryData(
                    month.format(DateTimeFormatter.ofPattern("MMM uuuu")),
                    grouped.size,
                    summaries[0],
                    summaries[1],
                    summaries[2],
                    grouped.values.map { trips -> trips.map { it.activityType } }.flatten().distinct()
                )
            )
        }
    }
}
