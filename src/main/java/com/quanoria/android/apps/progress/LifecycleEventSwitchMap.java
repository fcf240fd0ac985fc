/*
 * Holds a table indexed by Lifecycle.Event ordinal in which ON_RESUME maps to 1 and every other
 * event stays 0.
 */
package com.quanoria.android.apps.progress;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is missing at run time, NoSuchFieldError is ignored so the table still
        // initialises.
        try {
            switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
