/*
 * Lookup table that turns a Lifecycle.Event ordinal into a case number for switch statements:
 * ON_CREATE 1, ON_RESUME 2. Every other event reads 0 and falls to the default case.
 */
package com.quanoria.android.apps.activitydetails;

import androidx.lifecycle.Lifecycle;

// Maps Lifecycle.Event ordinals to the case indices used by switch statements.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from values(), so any runtime event's ordinal indexes safely.
        int[] mapping = new int[Lifecycle.Event.values().length];
        // A constant missing at runtime only leaves its own slot at 0.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
