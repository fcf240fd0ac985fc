/*
 * Builds two lookup tables at class initialization, each indexed by enum ordinal, that a switch
 * can turn into small case numbers.
 */
package com.quanoria.android.apps.sytavia;

import androidx.lifecycle.Lifecycle;

import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType;

// Maps TripUIDisplayType constants and lifecycle events to switch case indexes.
public abstract class TripUiSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$TripUIDisplayType;
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[TripUIDisplayType.values().length];
        try {
            // BOAT maps to 1 and MAP maps to 2; every other TripUIDisplayType stays 0, as does any
            // constant missing at run time.
            iArr[TripUIDisplayType.BOAT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TripUIDisplayType.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$TripUIDisplayType = iArr;
        int[] iArr2 = new int[Lifecycle.Event.values().length];
        try {
            // Only ON_RESUME maps to 1 in the lifecycle table; all other events stay 0.
            iArr2[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr2;
    }
}
