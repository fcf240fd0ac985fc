/*
 * Builds a lookup table once, when the class is initialised, that turns an ActivityType constant's
 * ordinal into a fixed case number from 1 to 17. Callers index the public array with ordinal() and
 * branch on that stable number. Each assignment sits in its own try block, so a constant missing
 * from the ActivityType loaded at runtime raises NoSuchFieldError only for that entry, and the
 * other entries are still filled in.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

// Maps each ActivityType ordinal to its switch case index.
public abstract class ActivityTypeSwitchMap {
    /**
     * Its length equals the number of ActivityType constants at runtime. Any slot not assigned
     * below stays 0, and 0 matches none of the case numbers.
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$tracker$coremodel$ActivityType;

    static {
        // The array is sized from values() rather than a fixed 17. Constants not listed below
        // still get a slot, left at 0, and indexing by any ordinal stays in range.
        int[] caseIndices = new int[ActivityType.values().length];
        try {
            // For example, if WALKING has ordinal 0, caseIndices[0] becomes 1.
            caseIndices[ActivityType.WALKING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.HIKING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.CYCLING.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.SKIING.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.SKITOURING.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.SNOWBOARDING.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.SPLITBOARDING.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.ROAD_BIKE.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.MTB.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.E_BIKE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.GRAVEL_BIKE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.DOWNHILL.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.BOAT.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.CANOEING.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.SUP.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            caseIndices[ActivityType.KAYAKING.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        // The array is assigned only after every entry is written, so readers of the field see the
        // fully filled table.
        $SwitchMap$com$freemium$android$apps$tracker$coremodel$ActivityType = caseIndices;
    }
}
