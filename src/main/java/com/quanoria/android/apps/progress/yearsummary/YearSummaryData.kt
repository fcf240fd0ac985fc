package com.quanoria.android.apps.progress.yearsummary

/**
 * One year's summary: its title (the year) and one row per month, January first. The names are the
 * ones the year summary view reads (`title`, `items`).
 */
data class YearSummaryData(val title: String, val items: List<YearSummaryMonth>)

/**
 * One month of the year summary: its short name, the formatted time spent ("-" without trips) and
 * the bar length against the longest month (0 to 1).
 */
data class YearSummaryMonth(val label: String, val value: String, val fraction: Float)

/** The year summary while the trips have not arrived yet. */
object YearSummaryLoading : YearSummaryUiState

/** The year summary view's name for the loaded state. */
typealias YearSummaryLoaded = YearSummaryContent
