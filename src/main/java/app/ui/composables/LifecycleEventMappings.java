/*
 * Builds a table indexed by Lifecycle.Event ordinal in which ON_RESUME maps to 1 and every other
 * event stays 0, for switching on events by index.
 */
package app.ui.composables;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle event constants to switch case indexes.
 */
public abstract class LifecycleEventMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
