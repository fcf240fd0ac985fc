/*
 * Failure variant of the month summary item, holding only a description.
 */
package com.quanoria.android.apps.progress.monthsummary

data class Error(
    val description: String,
) : MonthSummaryItem
