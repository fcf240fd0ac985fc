/*
 * Connects the calendar widget to MonthCalendarViewModel: scrolling reports the visible month to a
 * caller-supplied callback, and selecting a month pushes it into the view model's month flow.
 */
package com.quanoria.android.apps.progress.monthcalendar

import androidx.lifecycle.viewModelScope
import calendarview.CalendarState
import java.time.YearMonth
import kotlinx.coroutines.launch

private suspend fun notifyCalendarScroll(
    calendarState: CalendarState,
    onCalendarScroll: ((YearMonth) -> Unit)
) {
    val yearMonth = calendarState.visibleMonth.value
    println("======== $yearMonth")
    onCalendarScroll(calendarState.visibleMonth.value.yearMonth)
}

private fun selectYearMonth(
    viewModel: MonthCalendarViewModel,
    yearMonth: YearMonth
) = viewModel.viewModelScope.launch {
    viewModel.setSelectedYearMonth(yearMonth)
}
