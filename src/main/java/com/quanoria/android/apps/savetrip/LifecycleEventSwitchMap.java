package com.quanoria.android.apps.savetrip;

import androidx.lifecycle.Lifecycle;

/**
 * Maps {@link Lifecycle.Event} ordinals to switch case labels.
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized to the enum, so every ordinal except ON_RESUME maps to 0. A switch on
        // it therefore reaches label 1 only for ON_RESUME.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // A NoSuchFieldError here leaves the entry at 0 and does not fail class
            // initialization.
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present in the runtime enum
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
