package com.quanoria.android.apps.progress.monthsummary;

import summary.MonthSummaryData;

/**
 * List item wrapping one month's summary data.
 */
public final class MonthSummaryContent implements MonthSummaryItem {
    public final MonthSummaryData data;

    public MonthSummaryContent(MonthSummaryData monthSummaryData) {
        this.data = monthSummaryData;
    }

    // Always unequal, even to itself
    @Override
    public final boolean equals(Object obj) {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ")";
    }
}
