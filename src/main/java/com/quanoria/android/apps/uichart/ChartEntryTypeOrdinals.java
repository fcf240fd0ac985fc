/*
 * Builds a table indexed by ChartEntryType ordinal once, at class load. ELEVATION maps to 1, SPEED
 * to 2, DISTANCE to 3 and every other constant to 0, for use as switch labels.
 */
package com.quanoria.android.apps.uichart;

import com.quanoria.android.apps.uichart.model.ChartEntryType;

public abstract class ChartEntryTypeOrdinals {
    public static final int[] $SwitchMap$com$freemium$android$apps$uichart$model$ChartEntryType;

    static {
        int[] ordinals = new int[ChartEntryType.values().length];
        // A constant that is missing at run time leaves its slot at 0 instead of failing class
        // initialization.
        try {
            ordinals[ChartEntryType.ELEVATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ChartEntryType.SPEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ChartEntryType.DISTANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$uichart$model$ChartEntryType = ordinals;
    }
}
