/*
 * Holds a static table that maps each placement constant's ordinal to a small case number for
 * switch statements over that enum.
 */
package com.quanoria.android.apps.map;

public abstract class MapPlacements {
    // Ordinal lookup table used by switches over MapboxAnnotationPlacement.
    public static final int[] $SwitchMap$com$freemium$android$apps$map$MapboxAnnotationPlacement;

    static {
        final int[] table = new int[MapboxAnnotationPlacement.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves only its own
        // entry at 0, which matches no case.
        try {
            table[MapboxAnnotationPlacement.BOTTOM_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[MapboxAnnotationPlacement.TOP_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$freemium$android$apps$map$MapboxAnnotationPlacement = table;
    }
}
