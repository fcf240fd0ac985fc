package com.quanoria.android.apps.activities;

import activitystate.ActivityFilterState;
import callbacks.ActionCallback;
import callbacks.ValueCallback;
import com.quanoria.android.apps.uitrip.TripSummaryLayouts;
import app.filter.DateFilterAll;
import app.filter.DateFilterLastYear;
import app.filter.DateFilterThisMonth;
import app.filter.DateFilterToday;
import lang.UnitResult;

/**
 * Sends a preset filter to the callback: variant 0 a full ActivityFilterState, 1 to 3 a date
 * filter, others the all-dates filter.
 */
public final class DataLoadAction implements ActionCallback {
    public final int variant;
    public final ValueCallback callback;

    public DataLoadAction(ValueCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ValueCallback valueCallback = this.callback;
        switch (this.variant) {
            case 0: {
                // Resets filters to the empty item set with no date limit.
                ActivityFilterState activityFilterState = new ActivityFilterState(kotlin.collections.p_2.l1(TripSummaryLayouts.emptyItems), DateFilterAll.INSTANCE);
                valueCallback.invoke(activityFilterState);
                return UnitResult.INSTANCE;
            }
            case 1:
                valueCallback.invoke(DateFilterToday.INSTANCE);
                return UnitResult.INSTANCE;
            case 2:
                valueCallback.invoke(DateFilterThisMonth.INSTANCE);
                return UnitResult.INSTANCE;
            case 3:
                valueCallback.invoke(DateFilterLastYear.INSTANCE);
                return UnitResult.INSTANCE;
            default:
                valueCallback.invoke(DateFilterAll.INSTANCE);
                return UnitResult.INSTANCE;
        }
    }
}
