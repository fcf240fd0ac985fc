/*
 * Wraps one of two ComponentRenderer calls chosen by mode and runs it when invoked with a
 * Composer. With mode 0 the fields feed ActionButtons; with any other mode they feed
 * LabelledContent, which reads the same two fields as different function types.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DualModeComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    /**
     * Typed Object because mode 0 reads it as a Modifier and other modes as a Function2; a
     * mismatch between mode and contents throws ClassCastException in invoke.
     */
    public final Object modifier;
    public final kotlin.Function payload;
    public final int changedFlags;

    public DualModeComposable(Object modifier, kotlin.Function payload, int changedFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (mode) {
            case 0: {
                ComponentRenderer.ActionButtons(androidx.compose.runtime.c_2.e0(this.changedFlags | 1), (kotlin.jvm.functions.Function0) this.payload, composer, (Modifier) this.modifier);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ComponentRenderer.LabelledContent((kotlin.jvm.functions.Function2) this.modifier, (kotlin.jvm.functions.Function1) this.payload, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
