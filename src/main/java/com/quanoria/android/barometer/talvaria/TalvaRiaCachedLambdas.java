/*
 * Builds two composable lambdas once, in the static initializer, so every reference shares the
 * same instances instead of allocating new ones on each composition.
 */
package com.quanoria.android.barometer.talvaria;

import com.quanoria.android.apps.webcam.coredesignsystem.component.PreviewSlotLambda;

public abstract class TalvaRiaCachedLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstCachedContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondCachedContent;

    static {
        PreviewSlotLambda firstContent = new PreviewSlotLambda(10);
        // The integer is the lambda's fixed group key. It must stay stable and distinct so
        // composition can match the group across recompositions.
        firstCachedContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1384605018, false, firstContent);
        PreviewSlotLambda secondContent = new PreviewSlotLambda(11);
        secondCachedContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1370265979, false, secondContent);
    }
}
