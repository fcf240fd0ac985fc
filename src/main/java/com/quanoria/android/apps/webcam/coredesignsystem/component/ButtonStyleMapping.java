/*
 * Builds, once at class load, a table indexed by ButtonStyle ordinal that gives NORMAL 1,
 * DESTRUCTIVE 2, WHITE 3 and BLACK 4 for switches over the style.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public abstract class ButtonStyleMapping {
    public static final int[] $SwitchMap$com$freemium$android$apps$webcam$coredesignsystem$component$ButtonStyle;

    // Maps each ButtonStyle ordinal to its switch case index.
    static {
        int[] mapping = new int[ButtonStyle.values().length];
        // Each store has its own try, so a constant absent at run time raises NoSuchFieldError
        // only for its entry, which then keeps the array default 0.
        try {
            mapping[ButtonStyle.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonStyle.DESTRUCTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonStyle.WHITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonStyle.BLACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$freemium$android$apps$webcam$coredesignsystem$component$ButtonStyle = mapping;
    }
}
