/*
 * Wraps week summary data as a UI state value whose equality, hash and text form are all taken
 * from the wrapped data.
 */
package com.quanoria.android.apps.progress.weeksummary;

import weekdata.WeekSummaryData;

public final class WeekSummaryContent implements WeekSummaryUiState {
    public final WeekSummaryData data;

    public WeekSummaryContent(WeekSummaryData data) {
        this.data = data;
    }

    // Equal when the data matches.
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof WeekSummaryContent && this.data.equals(((WeekSummaryContent) other).data));
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares only data; a null data throws here.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ")";
    }
}
