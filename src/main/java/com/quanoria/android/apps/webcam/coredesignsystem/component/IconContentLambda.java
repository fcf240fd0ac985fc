package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Unit2;
import callbacks.ActionCallback;
import callbacks.BiValueCallback;

/**
 * Restart block for icon buttons: variant 0 replays the vector-image form, and any other value
 * replays the painter form.
 */
public final class IconContentLambda implements BiValueCallback {
    public final int variant;
    // Either a vector image or a painter, depending on the variant.
    public final Object icon;
    public final ActionCallback onClick;
    public final androidx.compose.ui.p_2 modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.v_2 tint;
    public final androidx.compose.ui.graphics.v_2 containerColor;
    public final int changed;
    public final int defaultFlags;

    /**
     * The icon type must match the variant, or the cast in invoke fails with a ClassCastException.
     */
    public IconContentLambda(Object icon, ActionCallback onClick, androidx.compose.ui.p_2 modifier, boolean enabled, androidx.compose.ui.graphics.v_2 tint, androidx.compose.ui.graphics.v_2 containerColor, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.containerColor = containerColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                i_2 composer = (i_2) composerArg;
                // The cast relies on the creator pairing a vector image with variant 0.
                ActionButtonComposables.renderIconVector((androidx.compose.ui.graphics.vector.f_2) icon, onClick, this.modifier, this.enabled, this.tint, this.containerColor, composer, c_2.e0(this.changed | 1), this.defaultFlags);
                return Unit2.INSTANCE;
            }
            default: {
                i_2 composer = (i_2) composerArg;
                ActionButtonComposables.renderIconPainter((androidx.compose.ui.graphics.painter.c_2) icon, onClick, this.modifier, this.enabled, this.tint, this.containerColor, composer, c_2.e0(this.changed | 1), this.defaultFlags);
                return Unit2.INSTANCE;
            }
        }
    }
}
