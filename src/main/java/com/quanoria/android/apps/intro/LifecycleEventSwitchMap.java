/*
 * Maps each Lifecycle.Event ordinal to a switch case number: ON_RESUME gets 1 and every other
 * event gets 0, so callers can switch on mapping[event.ordinal()].
 */
package com.quanoria.android.apps.intro;

import androidx.lifecycle.Lifecycle;

// Switch map over Lifecycle.Event values.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
