/*
 * Error UI state holding a description; toString prints it as Error(...).
 */
package com.quanoria.android.apps.progress.weeksummary

internal data class WeekSummaryError(val description: String) : WeekSummaryUiState {
    override fun toString(): String = "Error(description=$description)"
}
