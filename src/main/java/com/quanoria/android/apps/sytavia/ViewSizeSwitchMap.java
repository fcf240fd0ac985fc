/*
 * Fills, once at class initialization, an array indexed by ViewSize ordinal so that a switch can
 * map sizes to case numbers.
 */
package com.quanoria.android.apps.sytavia;

import com.quanoria.android.apps.sytavia.model.ViewSize;

// Maps ViewSize constants to switch case indexes.
public abstract class ViewSizeSwitchMap {
    public static final int[] $SwitchMap$com$freemium$android$apps$sytavia$model$ViewSize;

    static {
        int[] iArr = new int[ViewSize.values().length];
        try {
            // SMALL, REGULAR and BIG get 1, 2 and 3; any other constant, or one missing at run
            // time, keeps 0.
            iArr[ViewSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ViewSize.REGULAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ViewSize.BIG.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$freemium$android$apps$sytavia$model$ViewSize = iArr;
    }
}
