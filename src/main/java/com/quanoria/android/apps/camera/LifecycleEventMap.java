/*
 * Precomputed table for switching on lifecycle events by ordinal: ON_RESUME maps to 1 and every
 * other event to 0.
 */
package com.quanoria.android.apps.camera;

import androidx.lifecycle.Lifecycle;

/** Switch table mapping lifecycle events to case indices. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
