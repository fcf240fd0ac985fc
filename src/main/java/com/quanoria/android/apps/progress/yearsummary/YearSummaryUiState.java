/*
 * Marker type for year summary screen states; declares no members.
 */
package com.quanoria.android.apps.progress.yearsummary;

public interface YearSummaryUiState {
}
