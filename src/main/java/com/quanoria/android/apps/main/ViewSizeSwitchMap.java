/*
 * Builds a table from ViewSize ordinals that maps SMALL, REGULAR and BIG to 1, 2 and 3 and leaves
 * any other constant at 0.
 */
package com.quanoria.android.apps.main;

import com.quanoria.android.apps.sytavia.model.ViewSize;

public abstract class ViewSizeSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$sytavia$model$ViewSize;

    static {
        int[] ordinals = new int[ViewSize.values().length];
        // NoSuchFieldError is caught for each constant separately, so a missing one leaves its
        // entry at 0 instead of failing class initialisation.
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
