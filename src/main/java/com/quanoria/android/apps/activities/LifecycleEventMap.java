/*
 * Gives Lifecycle.Event.ON_RESUME the case number 1 for switch statements; every other event keeps
 * 0, and the entry is guarded against a missing constant.
 */
package com.quanoria.android.apps.activities;

import androidx.lifecycle.Lifecycle;

/** Ordinal lookup table for switches over {@link Lifecycle.Event}. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
