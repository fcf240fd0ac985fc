/*
 * Success variant of the year summary state, wrapping the computed year data.
 */
package com.quanoria.android.apps.progress.yearsummary

class YearSummaryContent(val data: YearSummaryData) : YearSummaryUiState
