/*
 * Wraps a no-argument action so that it can be run by variant number. Every variant first invokes
 * the stored action. Variants 2 and 3 then log a named event through AnalyticsLogger with
 * AnalyticsTracker.tracker, and all other variants only run the action.
 */
package com.alnebex.featurelogin;

import kotlin.Unit;

public final class TrackedAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the generated lambda bodies runs; some variants also log an analytics event.
    public final int variant;
    public final kotlin.jvm.functions.Function0 $action;

    public TrackedAction(int variant, kotlin.jvm.functions.Function0 action) {
        this.variant = variant;
        $action = action;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The event is logged after the action returns. If the action throws, no
                    // "ActionRequestAccountDelete" event is recorded.
                    this.$action.invoke();
                    analytics.Analytics.INSTANCE.getClass();
                    logging.AnalyticsLogger.log(analytics.AnalyticsTracker.tracker, "ActionRequestAccountDelete");
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The event is logged only after the action completes. An exception from the
                    // action skips the "ActionLogout" event.
                    this.$action.invoke();
                    analytics.Analytics.INSTANCE.getClass();
                    logging.AnalyticsLogger.log(analytics.AnalyticsTracker.tracker, "ActionLogout");
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            // Any number not listed, such as 11 or -1, behaves like variants 0, 1 and 4 to 10. It
            // runs the action and logs nothing.
            default:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
