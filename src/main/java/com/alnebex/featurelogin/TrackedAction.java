package com.alnebex.featurelogin;

import core.Unit2;

/**
 * Runs the wrapped action, and for some variants records an analytics event afterwards.
 */
public final class TrackedAction implements functions.ActionCallback {
    // Selects which of the generated lambda bodies runs; some variants also log an analytics event.
    public final int variant;
    public final functions.ActionCallback $action;

    public TrackedAction(int variant, functions.ActionCallback action) {
        this.variant = variant;
        $action = action;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 1:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            // The action runs before the event is logged, so a throwing action leaves nothing
            // logged.
            case 2:
                {
                    this.$action.invoke();
                    analytics.Analytics.INSTANCE.getClass();
                    // Only variants 2 and 3 log; every other variant just runs the action.
                    logging.AnalyticsLogger.log(analytics.AnalyticsTracker.tracker, "ActionRequestAccountDelete");
                    return Unit2.INSTANCE;
                }
            case 3:
                {
                    this.$action.invoke();
                    analytics.Analytics.INSTANCE.getClass();
                    logging.AnalyticsLogger.log(analytics.AnalyticsTracker.tracker, "ActionLogout");
                    return Unit2.INSTANCE;
                }
            case 4:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 5:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 6:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 7:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 8:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 9:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            case 10:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
            default:
                {
                    this.$action.invoke();
                    return Unit2.INSTANCE;
                }
        }
    }
}
