/*
 * Builds once, at class load, an int array from Lifecycle.Event ordinal to switch label, so code
 * can switch on an event through the array.
 */
package app.compose.wrappers;

import androidx.lifecycle.Lifecycle;

/** Maps Lifecycle.Event ordinals to switch labels. */
public abstract class LifecycleEventSwitchMap {
    /**
     * Only ON_RESUME maps to 1 and every other event maps to 0, so a switch on this array can
     * distinguish ON_RESUME only from the rest.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // If the runtime Lifecycle.Event lacks ON_RESUME, the NoSuchFieldError is swallowed and
        // the slot stays 0 instead of class loading failing.
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
