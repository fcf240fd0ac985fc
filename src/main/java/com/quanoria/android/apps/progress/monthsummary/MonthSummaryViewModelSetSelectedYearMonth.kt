/*
 * Emits the chosen month into monthFlow and suspends until the emit completes.
 */
package com.quanoria.android.apps.progress.monthsummary

import java.time.YearMonth

internal suspend fun MonthSummaryViewModel.setSelectedYearMonthBody(yearMonth: YearMonth) {
    monthFlow.emit(yearMonth)
}
