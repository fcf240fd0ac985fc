/*
 * Callback whose branches are all identical: each logs ActionSaveTrip under
 * AnalyticsTracker.ACTIONS, then invokes the stored HistoryData and returns Unit.INSTANCE.
 */
package com.quanoria.android.apps.sytavia;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import app.navigation.HistoryData;
import logging.AnalyticsLogger;

// Logs the save action before running the save callback.
public final class SaveTripAction implements kotlin.jvm.functions.Function0<Object> {
    public final HistoryData onSaved;
    /**
     * Read by the switch, but no value changes behavior, because cases 0, 1 and default run the
     * same steps.
     */
    public final int kind;

    public SaveTripAction(HistoryData onSaved, int kind) {
        this.kind = kind;
        this.onSaved = onSaved;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                analytics.Analytics.INSTANCE.getClass();
                // The log comes first, so a save is recorded even when onSaved throws afterwards.
                AnalyticsLogger.log(AnalyticsTracker.ACTIONS, "ActionSaveTrip");
                this.onSaved.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                analytics.Analytics.INSTANCE.getClass();
                AnalyticsLogger.log(AnalyticsTracker.ACTIONS, "ActionSaveTrip");
                this.onSaved.invoke();
                return Unit.INSTANCE;
            }
            default: {
                analytics.Analytics.INSTANCE.getClass();
                AnalyticsLogger.log(AnalyticsTracker.ACTIONS, "ActionSaveTrip");
                this.onSaved.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
