package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;
import com.quanoria.android.apps.webcam.coredesignsystem.component.PreviewSlotLambda;

/**
 * Shared composable lambdas created once at class load. Each key must be unique so Compose can
 * track groups, and the false flag marks them as not tracked for changes.
 */
public abstract class ComposableLambdaCache {
    public static final androidx.compose.runtime.internal.a_2 titleLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(17), false, -906557833);
    public static final androidx.compose.runtime.internal.a_2 subtitleLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(18), false, 964169646);
    /**
     * Icon and action slots come from PreviewSlotLambda rather than ButtonLabelContent.
     */
    public static final androidx.compose.runtime.internal.a_2 iconLambda = new androidx.compose.runtime.internal.a_2(new PreviewSlotLambda(12), false, -600130428);
    public static final androidx.compose.runtime.internal.a_2 actionLambda = new androidx.compose.runtime.internal.a_2(new PreviewSlotLambda(13), false, 1802553453);
    public static final androidx.compose.runtime.internal.a_2 dividerLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(19), false, 1755260053);
    public static final androidx.compose.runtime.internal.a_2 labelLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(20), false, -235757698);
    public static final androidx.compose.runtime.internal.a_2 valueLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(21), false, 736669784);
    public static final androidx.compose.runtime.internal.a_2 hintLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(22), false, 1244953039);
    public static final androidx.compose.runtime.internal.a_2 errorLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(23), false, -868544875);
    public static final androidx.compose.runtime.internal.a_2 footerLambda = new androidx.compose.runtime.internal.a_2(new ButtonLabelContent(24), false, -1630392386);
}
