/*
 * Builds two lookup tables from enum ordinals to small case numbers, filled once when the class
 * initializes. ON_RESUME maps to 1, METRIC to 1 and IMPERIAL to 2, and every other constant keeps
 * the array default of 0.
 */
package com.alnebex.featurelogin;

import androidx.lifecycle.Lifecycle;

import com.quanoria.android.apps.tracker.coremodel.base.Unit;

public abstract class LifecycleUnitMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit;

    static {
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        // Each entry is written inside its own try, so a constant absent from the enum at run time
        // leaves that slot at 0 instead of failing class initialization.
        try {
            eventMapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMapping;
        int[] unitMapping = new int[Unit.values().length];
        try {
            unitMapping[Unit.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitMapping[Unit.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$base$Unit = unitMapping;
    }
}
