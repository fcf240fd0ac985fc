/*
 * Builds the progress screen as one scrolling column: week summary, month summary, month calendar,
 * year summary and disclaimer. ProgressRoute owns the selected month and hands it to the stateless
 * ProgressContent. A scroll on the calendar reports a new YearMonth back up through
 * onSelectYearMonth, and the route stores it. The change recomposes the month summary and the
 * calendar with the new month. The route also prints a line once on entering composition and again
 * on each resume of its lifecycle owner.
 */
package com.quanoria.android.apps.progress

import analytics.AnalyticsLogger
import analytics.AnalyticsTracker
import effects.OnLifecycleEvent
import app.ui.composables.DisclaimerView
import app.util2.YearSummaryScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.quanoria.android.apps.progress.monthcalendar.MonthCalendarView
import com.quanoria.android.apps.progress.monthsummary.MonthSummaryView
import com.quanoria.android.apps.progress.weeksummary.WeekSummaryView
import java.time.YearMonth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable

@Composable
fun ProgressRoute(
    modifier: Modifier = Modifier,
    viewModel: ProgressViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at the current month; remember keeps it across recompositions but not across activity
    // recreation such as a rotation, which resets it to YearMonth.now().
    var yearMonth by remember { mutableStateOf(YearMonth.now()) }

    ProgressContent(
        modifier = modifier,
        month = yearMonth,
        // A month scrolled to on the calendar is logged, then selected (StateUpdater branch 3).
        onSelectYearMonth = {
            AnalyticsLogger.logEvent(AnalyticsTracker.current, "ActionProgressCalendarScroll")
            yearMonth = it
        },
    )

    // Keyed on Unit, this runs once when ProgressRoute enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        println("======== refresh")
    }

    // Only ON_RESUME events whose source is this composition's own lifecycle owner pass the check;
    // other events and owners are ignored.
    OnLifecycleEvent { source, event ->
        if (source == lifecycleOwner && event == Lifecycle.Event.ON_RESUME) {
            println("======== refresh = tRACKED")
        }
    }
}

/**
 * Holds no state: it shows the month it is given and only reports calendar scrolls upward, so the
 * caller decides whether the month actually changes.
 */
@Composable
fun ProgressContent(
    month: YearMonth,
    onSelectYearMonth: (YearMonth) -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets children measure with unbounded height, so each section must size
    // itself; the sections stack top to bottom in the order written below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weekly summary
        WeekSummaryView()

        // monthly summary
        MonthSummaryView(month = month)

        // calendar
        MonthCalendarView(
            month = month,
            onCalendarScroll = { onSelectYearMonth(it.yearMonth) },
            // The calendar is a lazy list: in the scrolling column it needs a bounded height, a
            // square of the column's width (seven day columns by six weeks and the month's name).
            modifier = Modifier.aspectRatio(1f),
        )

        // yearly summary
        YearSummaryScreen(viewModel = hiltViewModel())

        // disclaimer
        DisclaimerView()
    }
}
