/*
 * Holds a constant zero and a background color copied from v_2.k when the class loads.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

public abstract class DefaultColors {
    public static final int zero = 0;
    public static final long background;

    static {
        long color = androidx.compose.ui.graphics.v_2.k;
        background = color;
    }
}
