/*
 * Zero-argument action that calls a stored Function0 and returns Unit. Both variants behave the
 * same.
 */
package com.quanoria.android.apps.activitydetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    // Selects which call site this shared lambda class belongs to.
    public final int variant;
    public final Function0 action;

    /**
     * The variant comes first here, unlike most sibling classes, which take it last.
     */
    public ForwardingAction(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches call the same action. The variant changes nothing in the result.
        switch (variant) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
