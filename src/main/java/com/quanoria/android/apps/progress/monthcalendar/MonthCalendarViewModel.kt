/*
 * Builds the month calendar's UI state from the repository's trip flow and a selected-month flow.
 * combine re-runs transformUiState whenever either flow emits, and setSelectedYearMonth is how
 * callers feed the month flow. transformUiState groups every trip by year-month, then by day of
 * month, keeping only each trip's activityType. stateIn shows MonthCalendarLoading until the first
 * combined value, and keeps the upstream alive for five seconds after the last collector leaves.
 */
package com.quanoria.android.apps.progress.monthcalendar

import logging.AnalyticsLogger
import calendar.MonthCalendarData
import text.FormatUtil
import result.EmptyResult
import result.ErrorResponse
import result.ResultState
import result.SuccessResponse
import trip.Trip
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

suspend fun MonthCalendarViewModel.setSelectedYearMonth(yearMonth: YearMonth) {
        // A StateFlow drops a value equal to its current one, so selecting the already-selected
        // month produces no new UI state.
        month.emit(yearMonth)
}

private fun transformUiState(
    result: ResultState<List<Trip>>,
    yearMonth: YearMonth
): MonthCalendarItem{
    // Maps each result kind to one UI item: empty gives loading, an error gives a message, and
    // success gives grouped calendar data.
    when (result) {
        is EmptyResult -> {
            return MonthCalendarLoading
        }

        is ErrorResponse -> {
            // Falls back to a generic message when there is no exception or no description
            val error =
                result.exception?.let { AnalyticsLogger.describe(it) } ?: "Error"
            return MonthCalendarError(error)
        }

        is SuccessResponse -> {
            val data = result.data
            // Calendar.MONTH is zero-based, hence the +1; single-digit months go through
            // FormatUtil.pad so the text can match the MM field, e.g. March 2024 gives "032024"
            // and then YearMonth 2024-03.
            val monthTrip = data.groupBy { trip ->
                val calendar = Calendar.getInstance();
                calendar.time = trip.date
                val month = calendar.get(Calendar.MONTH) + 1
                val monthString = if (month < 10) FormatUtil.pad(month, "0") else month.toString()
                val monthMMyyyy = monthString + calendar.get(Calendar.YEAR)
                val monthYearLabel = YearMonth.parse(monthMMyyyy,
                    DateTimeFormatter.ofPattern("MMuuuu", Locale.ENGLISH));
                monthYearLabel
            }.mapValues { entry ->
                entry.value.groupBy {
                    // Within each month, trips are grouped again by day of month, giving keys from
                    // 1 to 31.
                    val calendar = Calendar.getInstance();
                    calendar.time = it.date
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    dayOfMonth
                }
            }.mapValues { monthDayMap ->
                monthDayMap.value.mapValues {
                    it.value.map {
                        it.activityType
                    }
                }
            }

            // All months' data is passed; yearMonth only marks which month is selected.
            return MonthCalendarContent(
                MonthCalendarData(
                    yearMonth,
                    monthTrip
                )
            )
        }
    }
}

@HiltViewModel
class MonthCalendarViewModel @Inject constructor(tripsRepository: TripCallback) : ViewModel() {

    /**
     * Starts at the current month from the system clock in the default zone.
     */
    val month: MutableStateFlow<YearMonth> = MutableStateFlow(YearMonth.now())

    /**
     * Any emission from the trips flow or the month flow produces a new state.
     */
    val uiState: StateFlow<MonthCalendarItem> = combine(
        (tripsRepository as TripsRepositoryImplementation).getAllTripsFlow(),
            month,
    ) { trips, month ->
        transformUiState(SuccessResponse(trips), month)
    }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5_000),
    MonthCalendarLoading
    )
}
