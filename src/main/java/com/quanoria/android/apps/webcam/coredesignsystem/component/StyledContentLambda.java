package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.a1_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Unit2;
import callbacks.ActionCallback;
import callbacks.BiValueCallback;

/**
 * Restart block for the styled content composable: it holds every argument so the same call can be
 * replayed when its scope recomposes.
 */
public final class StyledContentLambda implements BiValueCallback {
    public final String title;
    public final androidx.compose.ui.graphics.vector.f_2 icon;
    public final androidx.compose.ui.p_2 modifier;
    public final String subtitle;
    public final String caption;
    public final a1_2 materialState;
    public final ActionCallback primaryAction;
    public final ActionCallback secondaryAction;
    public final int changed;
    public final int defaultFlags;

    public StyledContentLambda(String title, androidx.compose.ui.graphics.vector.f_2 icon, androidx.compose.ui.p_2 modifier, String subtitle, String caption, a1_2 materialState, ActionCallback primaryAction, ActionCallback secondaryAction, int changed, int defaultFlags) {
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.caption = caption;
        this.materialState = materialState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        // Setting bit 1 marks the replayed call as forced, and c_2.e0 adjusts the stored flags for
        // the new pass; the original flags stay unchanged in the field.
        int updatedChanged = c_2.e0(this.changed | 1);
        ActionCallback secondaryAction = this.secondaryAction;
        String title = this.title;
        Object primaryAction = this.primaryAction;
        // Arguments must keep the exact order of the first call, or the stored changed and default
        // flags would describe the wrong parameters.
        ActionButtonComposables.renderStyledContent(title, this.icon, this.modifier, this.subtitle, this.caption, this.materialState, (ActionCallback) primaryAction, secondaryAction, composer, updatedChanged, this.defaultFlags);
        return Unit2.INSTANCE;
    }
}
