package com.quanoria.android.barometer.talvaria;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;

public abstract class TalvaRiaLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cachedContent;

    static {
        // The ButtonLabelContent is built once, in the static initializer, and shared.
        ButtonLabelContent content = new ButtonLabelContent(10);
        // The integer key identifies this cached lambda; the false flag is passed along unchanged
        // to the holder.
        cachedContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1507387299, false, content);
    }
}
