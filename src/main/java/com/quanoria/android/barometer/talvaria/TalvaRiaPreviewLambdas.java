package com.quanoria.android.barometer.talvaria;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonLabelContent;

public abstract class TalvaRiaPreviewLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstPreviewContent;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondPreviewContent;

    static {
        // Selectors 11 and 12 choose which ButtonLabelContent body runs; each is built once at
        // class load.
        ButtonLabelContent firstContent = new ButtonLabelContent(11);
        // These integer keys must stay unique per holder; the false flag is passed through
        // unchanged.
        firstPreviewContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1888109361, false, firstContent);
        ButtonLabelContent secondContent = new ButtonLabelContent(12);
        secondPreviewContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-357483144, false, secondContent);
    }
}
