/*
 * Marker type for week summary screen states; declares no members.
 */
package com.quanoria.android.apps.progress.weeksummary;

public interface WeekSummaryUiState {
}
