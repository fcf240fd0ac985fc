/*
 * Stores the arguments for one of three ComponentRenderer calls and runs it when invoked with a
 * Composer. The constructor, chosen by payload type, fixes mode: a Function0 gives 0 and
 * MultiMode, a ComposableLambdaImpl gives 1 and DualMode, and an ArrayList gives 2 and ListRender.
 * All three constructors take value and changedFlags in the same order, but invoke uses them
 * differently per mode.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;

public final class MultiModeComposable implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final int value;
    public final Modifier modifier;
    /**
     * Held as Object since its type follows mode; each branch casts it back to the type its
     * constructor took.
     */
    public final Object payload;
    public final int changedFlags;

    public MultiModeComposable(int value, int changedFlags, kotlin.jvm.functions.Function0 payload, Modifier modifier) {
        this.mode = 0;
        this.value = value;
        this.modifier = modifier;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    public MultiModeComposable(int value, int changedFlags, androidx.compose.runtime.internal.ComposableLambdaImpl payload, Modifier modifier) {
        this.mode = 1;
        this.payload = payload;
        this.modifier = modifier;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    public MultiModeComposable(int value, int changedFlags, Modifier modifier, ArrayList payload) {
        this.mode = 2;
        this.payload = payload;
        this.value = value;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (mode) {
            case 0: {
                ComponentRenderer.MultiMode(this.value, this.modifier, (kotlin.jvm.functions.Function0) this.payload, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // In this mode the first int holds the changed flags and the second the default flags.
                ComponentRenderer.DualMode((androidx.compose.runtime.internal.ComposableLambdaImpl) this.payload, this.modifier, composer, androidx.compose.runtime.c_2.e0(this.value | 1), this.changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ComponentRenderer.ListRender((ArrayList) this.payload, this.value, this.modifier, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
