/*
 * Lookup table that turns an ExportType ordinal into a stable case number (GPX 1, KML 2, KMZ 3)
 * for switch statements. Any ordinal left unset reads 0, which switches treat as the default case.
 */
package com.quanoria.android.apps.activitydetails;

// Maps ExportType ordinals to the case indices used by switch statements.
public abstract class ExportTypeSwitchMap {
    /**
     * Indexed by ExportType.ordinal(). With the enum ordered GPX, KML, KMZ, for example, the array
     * reads [1, 2, 3].
     */
    public static final int[] $SwitchMap$com$freemium$android$apps$activitydetails$ExportType;

    static {
        // Sized from values(), so every ordinal of the enum as loaded at runtime is a valid index.
        int[] mapping = new int[ExportType.values().length];
        // Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its slot at 0 and the others still fill.
        try {
            mapping[ExportType.GPX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ExportType.KML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ExportType.KMZ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$activitydetails$ExportType = mapping;
    }
}
