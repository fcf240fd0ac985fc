/*
 * Wraps a MonthSummaryData as the content kind of MonthSummaryItem, with equals, hashCode and
 * toString all deferring to the wrapped data.
 */
package com.quanoria.android.apps.progress.monthsummary;

import summary.MonthSummaryData;

public final class MonthSummaryContent implements MonthSummaryItem {
    public final MonthSummaryData data;

    /**
     * equals and hashCode dereference data, so a wrapper built with null throws
     * NullPointerException on either call.
     */
    public MonthSummaryContent(MonthSummaryData monthSummaryData) {
        this.data = monthSummaryData;
    }

    // Equal when wrapping equal data
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthSummaryContent)) {
            return false;
        }
        return this.data.equals(((MonthSummaryContent) obj).data);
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
