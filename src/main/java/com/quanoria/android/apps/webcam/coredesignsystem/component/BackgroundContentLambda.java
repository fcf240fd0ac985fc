package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Unit2;
import callbacks.BiValueCallback;

/**
 * Restart block for three background composables: 0 is drawThemedText, 1 is renderBackground, and
 * other values renderBackgroundLayer.
 */
public final class BackgroundContentLambda implements BiValueCallback {
    public final int variant;
    public final androidx.compose.ui.p_2 modifier;
    public final androidx.compose.runtime.internal.a_2 content;
    public final int changed;

    /**
     * Parameter order differs from the second constructor; callers must pass changed first and
     * variant second.
     */
    public BackgroundContentLambda(int changed, int variant, androidx.compose.runtime.internal.a_2 content, androidx.compose.ui.p_2 modifier) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                i_2 composer = (i_2) composerArg;
                // Arguments follow drawThemedText's own order (flags, composer, content,
                // modifier), which differs from the field order.
                BackgroundComponentsKt.drawThemedText(c_2.e0(changed | 1), composer, content, this.modifier);
                return Unit2.INSTANCE;
            }
            case 1: {
                i_2 composer = (i_2) composerArg;
                ActionButtonComposables.renderBackground(c_2.e0(changed | 1), composer, content, this.modifier);
                return Unit2.INSTANCE;
            }
            default: {
                i_2 composer = (i_2) composerArg;
                ActionButtonComposables.renderBackgroundLayer(c_2.e0(changed | 1), composer, content, this.modifier);
                return Unit2.INSTANCE;
            }
        }
    }

    /**
     * Always creates variant 1, so it replays renderBackground.
     */
    public BackgroundContentLambda(androidx.compose.runtime.internal.a_2 content, androidx.compose.ui.p_2 modifier, int changed) {
        this.variant = 1;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
}
