/*
 * Turns a chosen filter option into a value passed to one callback: variant 0 sends a fresh
 * ActivityFilterState, and the others send a date filter singleton.
 */
package com.quanoria.android.apps.activities;

import model.ActivityFilterState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.quanoria.android.apps.uitrip.TripSummaryLayouts;
import app.filter.DateFilterAll;
import app.filter.DateFilterLastYear;
import app.filter.DateFilterThisMonth;
import app.filter.DateFilterToday;
import kotlin.Unit;

public final class DataLoadAction implements Function0<Object> {
    public final int variant;
    public final Function1 callback;

    public DataLoadAction(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 valueCallback = this.callback;
        switch (this.variant) {
            case 0: {
                // Copies emptyItems into a new mutable list, so changes to the list in the sent
                // state do not alter the shared template; the date filter starts at all dates.
                ActivityFilterState activityFilterState = new ActivityFilterState(kotlin.collections.CollectionsKt.toMutableList(TripSummaryLayouts.emptyItems), DateFilterAll.INSTANCE);
                valueCallback.invoke(activityFilterState);
                return Unit.INSTANCE;
            }
            case 1:
                valueCallback.invoke(DateFilterToday.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                valueCallback.invoke(DateFilterThisMonth.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                valueCallback.invoke(DateFilterLastYear.INSTANCE);
                return Unit.INSTANCE;
            // Any variant other than 0 to 3 falls back to the all-dates filter; for example,
            // variant 7 sends DateFilterAll.INSTANCE.
            default:
                valueCallback.invoke(DateFilterAll.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
