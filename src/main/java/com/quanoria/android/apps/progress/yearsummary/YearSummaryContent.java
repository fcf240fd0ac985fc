/*
 * Wraps year summary data as a UI state; hash and text form come from the data, while equals stays
 * fixed.
 */
package com.quanoria.android.apps.progress.yearsummary;

import yeardata.YearSummaryData;

public final class YearSummaryContent implements YearSummaryUiState {
    public final YearSummaryData data;

    public YearSummaryContent(YearSummaryData data) {
        this.data = data;
    }

    // Never equal to anything, itself included.
    @Override
    public final boolean equals(Object other) {
        return false;
    }

    @Override
    public final int hashCode() {
        // A null data throws NullPointerException here.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Content(data=" + this.data + ")";
    }
}
