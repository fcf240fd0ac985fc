/*
 * Turns each incoming trips result into a year summary state and forwards it downstream, one
 * output per input. Empty results become loading. Errors become an ErrorState whose description
 * comes from the analytics logger, or the fallback text when there is no exception. Successful
 * trip lists are bucketed by calendar month into twelve rows, each with the month's summed elapsed
 * time and a bar fraction relative to the largest monthly sum.
 */
package com.quanoria.android.apps.progress.yearsummary

import android.icu.text.DateFormatSymbols
import app.format.TemperatureFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import logging.AnalyticsLogger
import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import trip.Trip

/**
 * [FlowCollector] that maps each upstream trips result to a [YearSummaryUiState] and emits it
 * to [downstream].
 */
class UiStateCollector(
    private val downstream: FlowCollector<YearSummaryUiState>,
    private val display: TemperatureFormatter,
) : FlowCollector<Result3<*>> {
    override suspend fun emit(value: Result3<*>) {
        val uiState: YearSummaryUiState = when (value) {
            is EmptyResult -> YearSummaryLoading
            is SuccessResponse<*> -> {
                @Suppress("UNCHECKED_CAST")
                val trips = value.data as List<Trip>
                // Trips are compared against the start of the current year (DateHelper.toDate), in epoch milliseconds.
                val today = DateHelper.toDate(Date()).time
                // Keeps only this year's trips: a trip exactly at the year's first millisecond is dropped.
                val pastTrips = trips.filter { it.date.time > today }
                // Keys are 0-based Calendar.MONTH values, and each value is the sum of
                // timeElapsed; months with no trips get no key.
                val byMonth = pastTrips
                    .groupBy { trip -> Calendar.getInstance().apply { time = trip.date }.get(Calendar.MONTH) }
                    .mapValues { (_, list) -> list.fold(0L) { acc, trip -> acc + trip.timeElapsed } }
                val max = byMonth.values.maxOrNull() ?: 0L
                val year = Calendar.getInstance().get(Calendar.YEAR).toString()
                // shortMonths is indexed 0 to 11, matching the Calendar.MONTH keys built above.
                val shortMonths = DateFormatSymbols.getInstance().shortMonths
                val months = (0 until 12).map { month ->
                    val title = shortMonths[month]
                    val elapsed = byMonth[month]
                    // A month with no trips shows a dash rather than a formatted zero.
                    val formattedTime = elapsed?.let { display.formatHoursMinutes(it) } ?: "-"
                    // Example: a month summing to 90 with a max of 120 gets 0.75; when the largest
                    // sum is zero every month gets 0, avoiding a division by zero.
                    val fraction = if (elapsed != null && max != 0L) elapsed.toDouble() / max else 0.0
                    YearSummaryMonth(title, formattedTime, fraction.toFloat())
                }
                YearSummaryContent(YearSummaryData(year, months))
            }
            is ErrorResponse -> {
                val description = value.exception?.let { AnalyticsLogger.describe(it) } ?: "Error"
                ErrorState(description)
            }
        }
        downstream.emit(uiState)
    }
}
