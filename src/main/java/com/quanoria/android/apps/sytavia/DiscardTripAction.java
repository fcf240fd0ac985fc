/*
 * Zero-argument callback that always invokes the stored SequentialAction and returns
 * Unit.INSTANCE; kind decides whether an analytics event is logged first.
 */
package com.quanoria.android.apps.sytavia;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import com.quanoria.android.apps.uitrip.SequentialAction;
import logging.AnalyticsLogger;

// Runs the discard callback; kind 2 and above also log the discard action.
public final class DiscardTripAction implements kotlin.jvm.functions.Function0<Object> {
    public final SequentialAction onDiscarded;
    /**
     * Kinds 0 and 1 skip logging; any other value, negatives included, takes the logging branch.
     */
    public final int kind;

    public DiscardTripAction(SequentialAction onDiscarded, int kind) {
        this.kind = kind;
        this.onDiscarded = onDiscarded;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.onDiscarded.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.onDiscarded.invoke();
                return Unit.INSTANCE;
            }
            default: {
                analytics.Analytics.INSTANCE.getClass();
                // Logging happens before the callback, so the discard is recorded even if
                // onDiscarded throws.
                AnalyticsLogger.log(AnalyticsTracker.ACTIONS, "ActionDiscardTrip");
                this.onDiscarded.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
