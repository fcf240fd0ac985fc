/*
 * Holds the arguments for one ComponentRenderer.BooleanParam call and replays it when invoked with
 * a Composer. invoke casts its first argument to Composer, reads and discards the int of the
 * second, and forwards text, checked, onToggle, modifier and enabled unchanged.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BooleanParamComposable implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public BooleanParamComposable(String text, boolean checked, kotlin.jvm.functions.Function0 onToggle, Modifier modifier, boolean enabled, int changedFlags, int extraFlags) {
        this.text = text;
        this.checked = checked;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // changedFlags is passed with its lowest bit set (changedFlags | 1) through c_2.e0, while
        // extraFlags goes through as stored; for example 6 becomes 7 before that call.
        ComponentRenderer.BooleanParam(this.text, this.checked, this.onToggle, this.modifier, this.enabled, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
