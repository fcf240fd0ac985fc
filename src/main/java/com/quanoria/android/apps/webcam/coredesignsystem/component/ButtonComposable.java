/*
 * Captures a button's label, click callback, modifier and style and, when invoked with a Composer,
 * calls one of two ComponentRenderer entry points. The constructor fixes branch: the one taking
 * changedFlags second sets 1 and leads to ButtonWithStyle, and the one taking both ints last sets
 * 0 and leads to Button. Both paths return Unit.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ButtonComposable implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects Button and 1 selects ButtonWithStyle.
     */
    public final int branch;
    public final String label;
    public final int changedFlags;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier modifier;
    public final ButtonStyle style;
    public final int extraFlags;

    public ButtonComposable(String label, int changedFlags, kotlin.jvm.functions.Function0 onClick, Modifier modifier, ButtonStyle style, int extraFlags) {
        this.branch = 1;
        this.label = label;
        this.changedFlags = changedFlags;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.extraFlags = extraFlags;
    }

    public ButtonComposable(String label, kotlin.jvm.functions.Function0 onClick, Modifier modifier, ButtonStyle style, int changedFlags, int extraFlags) {
        this.branch = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (this.branch) {
            case 0: {
                // Branch 0 sets the lowest bit of changedFlags before c_2.e0 and passes extraFlags
                // as is, so for changedFlags 2 the call gets e0(3).
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.changedFlags | 1);
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int defaultFlags = this.extraFlags;
                ComponentRenderer.Button(updatedFlags, defaultFlags, onClick, composer, this.modifier, this.style, this.label);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Branch 1 swaps the roles: extraFlags gets the lowest bit set and changedFlags
                // passes through untouched, so the same field values produce different calls in
                // the two branches.
                int updatedFlags = androidx.compose.runtime.c_2.e0(this.extraFlags | 1);
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                int flags = this.changedFlags;
                ComponentRenderer.ButtonWithStyle(flags, updatedFlags, onClick, composer, this.modifier, this.style, this.label);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
