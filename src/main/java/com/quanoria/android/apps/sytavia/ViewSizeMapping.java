/*
 * Builds, once at class load, a table from each ViewSize constant's ordinal to a small case
 * number, so a switch on ViewSize can switch on ints. SMALL maps to 1, REGULAR to 2 and BIG to 3.
 * Any other constant keeps the default 0.
 */
package com.quanoria.android.apps.sytavia;

import com.quanoria.android.apps.sytavia.model.ViewSize;

public abstract class ViewSizeMapping {
    // Maps ViewSize ordinals to switch case indices
    public static final int[] $SwitchMap$com$freemium$android$apps$sytavia$model$ViewSize;

    static {
        // Sized from the constants present at run time, so each ordinal is a valid index.
        int[] ordinals = new int[ViewSize.values().length];
        // If a named constant is absent at run time, NoSuchFieldError skips only that entry and
        // the table is still built.
        try {
            ordinals[ViewSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewSize.REGULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewSize.BIG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$sytavia$model$ViewSize = ordinals;
    }
}
