/*
 * Lookup table, built once at class load, that turns a Lifecycle.Event ordinal into a case number:
 * ON_RESUME gives 1, ON_PAUSE gives 2, and every other event gives 0.
 */
package app.format;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] eventMap = new int[Lifecycle.Event.values().length];
        // If the constant is missing at run time, the NoSuchFieldError is swallowed and its slot
        // simply stays 0.
        try {
            eventMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
    }
}
