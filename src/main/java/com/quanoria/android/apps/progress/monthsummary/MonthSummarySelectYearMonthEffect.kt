/*
 * Starts a coroutine in viewModelScope to apply the chosen month, so callers need not suspend.
 */
package com.quanoria.android.apps.progress.monthsummary

import androidx.lifecycle.viewModelScope
import java.time.YearMonth
import kotlinx.coroutines.launch

internal fun MonthSummaryViewModel.setSelectedYearMonth(yearMonth: YearMonth) {
    viewModelScope.launch {
        setSelectedYearMonthBody(yearMonth)
    }
}
