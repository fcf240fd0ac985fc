package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Unit2;
import callbacks.BiValueCallback;

/**
 * Restart block for the float content composable, replaying the original arguments and flags on
 * recomposition.
 */
public final class FloatContentLambda implements BiValueCallback {
    public final androidx.compose.runtime.internal.a_2 content;
    public final androidx.compose.ui.p_2 modifier;
    public final boolean enabled;
    public final float value;
    public final int changed;
    public final int defaultFlags;

    public FloatContentLambda(androidx.compose.runtime.internal.a_2 content, androidx.compose.ui.p_2 modifier, boolean enabled, float value, int changed, int defaultFlags) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        // Bit 1 forces the replay; the stored changed value itself is never modified, so each
        // replay starts from the same flags.
        int updatedChanged = c_2.e0(this.changed | 1);
        androidx.compose.runtime.internal.a_2 content = this.content;
        float value = this.value;
        ActionButtonComposables.renderFloatContent(content, this.modifier, this.enabled, value, composer, updatedChanged, this.defaultFlags);
        return Unit2.INSTANCE;
    }
}
