/*
 * Holds ten Compose lambda objects as static final constants, so each one is built once when the
 * class is first initialized and is then shared by every caller. Each constant pairs an integer
 * key with a ButtonLabelContent or PreviewSlotLambda body that is built with its own integer
 * argument. The class is abstract and declares no other members, so it is never instantiated and
 * serves only as a holder.
 */
package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;
import com.quanoria.android.apps.webcam.coredesignsystem.component.PreviewSlotLambda;

public abstract class ComposableLambdaCache {
    /**
     * The first constructor argument is the lambda's key, and each field here has a different one.
     * The second argument, false, is the tracked flag, and all ten fields pass the same value.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-906557833, false, new ButtonLabelContent(17));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(964169646, false, new ButtonLabelContent(18));
    /**
     * The icon and action bodies are PreviewSlotLambda objects built with 12 and 13. The other
     * eight fields use ButtonLabelContent, built with 17 through 24 in declaration order.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-600130428, false, new PreviewSlotLambda(12));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl actionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1802553453, false, new PreviewSlotLambda(13));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl dividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1755260053, false, new ButtonLabelContent(19));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-235757698, false, new ButtonLabelContent(20));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl valueLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(736669784, false, new ButtonLabelContent(21));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl hintLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1244953039, false, new ButtonLabelContent(22));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-868544875, false, new ButtonLabelContent(23));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1630392386, false, new ButtonLabelContent(24));
}
