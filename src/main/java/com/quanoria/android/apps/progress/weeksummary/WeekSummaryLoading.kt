/*
 * A stateless singleton week summary state; its toString returns "Loading".
 */
package com.quanoria.android.apps.progress.weeksummary

/** The week summary before the trips are read. */
object WeekSummaryLoading : WeekSummaryUiState {
    override fun toString(): String = "Loading"
}
