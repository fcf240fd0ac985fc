package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Unit2;
import callbacks.BiValueCallback;

/**
 * Restart block registered by drawGradientBackground; it replays that call with the colors as they
 * were resolved.
 */
public final class ColorPairContentLambda implements BiValueCallback {
    public final androidx.compose.ui.p_2 modifier;
    public final long topColor;
    public final long bottomColor;
    public final androidx.compose.runtime.internal.a_2 content;
    public final int changed;

    public ColorPairContentLambda(androidx.compose.ui.p_2 modifier, long topColor, long bottomColor, androidx.compose.runtime.internal.a_2 content, int changed) {
        this.modifier = modifier;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        // Bit 1 forces the replay, and c_2.e0 adjusts the stored flags for the new pass.
        int updatedChanged = c_2.e0(this.changed | 1);
        androidx.compose.runtime.internal.a_2 content = this.content;
        BackgroundComponentsKt.drawGradientBackground(this.modifier, this.topColor, this.bottomColor, content, composer, updatedChanged);
        return Unit2.INSTANCE;
    }
}
