/*
 * Creates, at class initialization, one shared Compose lambda holder wrapping a ScreenContent body
 * under a fixed key; the two int constants are both zero.
 */
package com.quanoria.android.apps.activities;

import content.ScreenContent;

public abstract class ScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda;
    public static final int defaultFlags = 0;
    public static final int defaultKeyBits = 0;

    static {
        ScreenContent screenContent = new ScreenContent(8);
        composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1127597939, false, screenContent);
    }
}
