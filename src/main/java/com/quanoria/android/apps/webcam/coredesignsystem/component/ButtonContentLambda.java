package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Unit2;
import callbacks.ActionCallback;
import callbacks.BiValueCallback;

/**
 * Restart block for the two button composables: variant 0 replays renderPrimaryButton, and any
 * other value replays renderSecondaryButton.
 */
public final class ButtonContentLambda implements BiValueCallback {
    public final int variant;
    public final String text;
    public final ActionCallback onClick;
    public final androidx.compose.ui.p_2 modifier;
    public final ButtonStyle style;
    public final int changed;

    public ButtonContentLambda(String text, ActionCallback onClick, androidx.compose.ui.p_2 modifier, ButtonStyle style, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                i_2 composer = (i_2) composerArg;
                // Same text, click action, modifier and style are replayed; bit 1 forces the
                // recomposition.
                ActionButtonComposables.renderPrimaryButton(this.text, this.onClick, this.modifier, this.style, composer, c_2.e0(this.changed | 1));
                return Unit2.INSTANCE;
            }
            default: {
                i_2 composer = (i_2) composerArg;
                ActionButtonComposables.renderSecondaryButton(this.text, this.onClick, this.modifier, this.style, composer, c_2.e0(this.changed | 1));
                return Unit2.INSTANCE;
            }
        }
    }
}
