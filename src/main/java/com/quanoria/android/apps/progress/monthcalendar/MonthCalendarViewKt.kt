/*
 * Shows a scrollable month calendar of recorded activity types from a view model's UI state.
 * MonthCalendarView collects that state and shows a loading indicator, nothing on error, or
 * MonthCalendarContent, and pushes the requested month into the view model. MonthCalendarContent
 * builds a vertical calendar around the loaded month, fills each day through DayCell from the
 * nested activity map, and reports the first visible month through a callback.
 */
package com.quanoria.android.apps.progress.monthcalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import calendar.MonthCalendarData
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon
import com.quanoria.android.apps.webcam.coredesignsystem.component.Loading
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Draws one square cell: the day number, dimmed to 30% alpha for dates from a neighbouring month,
 * and, only for the month's own days, an icon for the first entry of data.
 */
@Composable
fun DayCell(day: CalendarDay, data: List<ActivityType>, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
                .aspectRatio(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = day.date.dayOfMonth.toString(),
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium,
            color = if (day.position == DayPosition.MonthDate) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
            )
        // In- and out-dates never get an icon, even when data holds entries for them from the
        // adjacent month's lookup.
        if (day.position == DayPosition.MonthDate) {
            // Only the first activity of the day is shown
            data.firstOrNull()?.let { room ->
                ActivityTypeIcon(
                    false,
                    true,
                    type = room,
                    modifier = Modifier.size(28.dp)
                )
            }
        }
    }
}

/**
 * Splits the row into equal-weight columns, one per entry in the given order, each labelled with
 * the short weekday name in the default locale.
 */
@Composable
fun DaysOfWeekTitle(daysOfWeek: ArrayList<DayOfWeek>,
                    modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        for (dayOfWeek in daysOfWeek) {
            Text(
                modifier = Modifier.weight(1f),
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun MonthCalendarContent(initialMonth: MonthCalendarData,
                         onCalendarScroll: (CalendarMonth) -> Unit,
                         modifier: Modifier = Modifier) {
    // These remembers have no keys, so the range is fixed at first composition and ignores later
    // values. For March 2024 it runs from November 2015 to July 2032.
    val currentMonth = remember { initialMonth.value }
    val startMonth = remember { currentMonth.minusMonths(100) }
    val endMonth = remember { currentMonth.plusMonths(100) }
    val firstDayOfWeek = remember { firstDayOfWeekFromLocale() }

    // EndOfRow pads out-dates only to the end of the last week row, so months differ in height.
    // Activities are keyed by YearMonth and then day of month, and the month header falls back to
    // a placeholder text only when the month is null.
    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = firstDayOfWeek,
        outDateStyle = OutDateStyle.EndOfRow
    )
    // Each day gets the activity types recorded on it; a day without trips gets an empty list
    // and no icon.
    VerticalCalendar(
        state = state,
        dayContent = { day: CalendarDay ->
            DayCell(day = day, data =
            initialMonth.activities[YearMonth.from(day.date)]?.get(day.date.dayOfMonth) ?: emptyList()
            )
        },

        monthHeader = { month ->
            Text(
                text = month.
                yearMonth

                        .month?.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                    ?: "Loading...",
                )
        }
    )
    // Report the month that is currently visible after scrolling
    LaunchedEffect(state.firstVisibleMonth) {
        // Keyed on firstVisibleMonth, the effect restarts on each change, so the callback fires
        // once with the initial month and again whenever another month becomes the first visible
        // one.
        onCalendarScroll(state.firstVisibleMonth)
    }
}

@Composable
fun MonthCalendarView(month: YearMonth,
                      onCalendarScroll: (CalendarMonth) -> Unit,
                      modifier: Modifier = Modifier,
                      viewModel: MonthCalendarViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED; the explicit cast below is needed
    // because a delegated property cannot be smart-cast.
    val calendarItem by viewModel.uiState.collectAsStateWithLifecycle()
    Box(modifier = modifier) {
        when (calendarItem) {
            is MonthCalendarLoading -> Loading(Modifier.fillMaxSize(), 0.dp)
            is MonthCalendarError -> {}
            is MonthCalendarContent -> MonthCalendarContent(
                initialMonth = (calendarItem as MonthCalendarContent).data,
                onCalendarScroll = onCalendarScroll
            )
        }
    }
    // Pass the requested month on to the view model
    LaunchedEffect(month) {
        // Runs on first composition and again whenever the caller passes a different month.
        viewModel.month.value = month
    }
}
