/*
 * Builds, once at class initialization, a table indexed by Lifecycle.Event ordinal that a switch
 * can read.
 */
package com.quanoria.android.apps.offlinemaps;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to switch case indexes.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            // Only ON_RESUME gets 1; every other event keeps 0, and a missing constant leaves its
            // slot at 0 instead of failing initialization.
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
