/*
 * Error variant of the year summary state, carrying a readable failure description.
 */
package com.quanoria.android.apps.progress.yearsummary

data class ErrorState(val description: String) : YearSummaryUiState {
    override fun toString(): String = "Error(description=$description)"
}
