/*
 * Gives each ExportType constant a small case number for switch statements: GPX gets 1, KML gets 2
 * and KMZ gets 3. Any other constant keeps 0.
 */
package com.quanoria.android.apps.activities;

/** Ordinal lookup table for switches over {@link ExportType}. */
public abstract class ExportTypeMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$activities$ExportType;

    static {
        int[] map = new int[ExportType.values().length];
        // Each entry is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            map[ExportType.GPX.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ExportType.KML.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ExportType.KMZ.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$freemium$android$apps$activities$ExportType = map;
    }
}
