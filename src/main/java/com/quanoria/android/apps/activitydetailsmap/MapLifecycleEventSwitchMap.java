/*
 * Builds, once at class load, an int table indexed by Lifecycle.Event ordinal, with ON_RESUME
 * mapped to 1 and every other event left at 0. The catch lets loading continue if that constant is
 * absent at run time.
 */
package com.quanoria.android.apps.activitydetailsmap;

import androidx.lifecycle.Lifecycle;

public abstract class MapLifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
