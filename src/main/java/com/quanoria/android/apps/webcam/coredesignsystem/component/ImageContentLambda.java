/*
 * Captures every argument of a renderImageItem call and replays it when invoked with a Composer.
 * The arguments are an activity record, highlight and enabled states, a painter, a modifier, a
 * TopAppBarColors value, four click callbacks and three flag words. There is a single target, so
 * there is no variant field.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.ActivityData;

public final class ImageContentLambda implements Function2<Object, Object, Object> {
    public final ActivityData activity;
    public final boolean highlighted;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final androidx.compose.ui.Modifier modifier;
    public final TopAppBarColors materialState;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function0 fourthAction;
    public final boolean enabled;
    public final int changed;
    /**
     * A second flag word, forwarded separately from changed and adjusted differently in invoke.
     */
    public final int changedHigh;
    public final int defaultFlags;

    public ImageContentLambda(ActivityData activity, boolean highlighted, androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, TopAppBarColors materialState, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, Function0 fourthAction, boolean enabled, int changed, int changedHigh, int defaultFlags) {
        this.activity = activity;
        this.highlighted = highlighted;
        this.painter = painter;
        this.modifier = modifier;
        this.materialState = materialState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.fourthAction = fourthAction;
        this.enabled = enabled;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word gets its low bit forced on. For example, stored values changed
        // 8 and changedHigh 8 become c_2.e0(9) and c_2.e0(8).
        int updatedChanged = c_2.e0(this.changed | 1);
        int updatedChangedHigh = c_2.e0(this.changedHigh);
        boolean enabled = this.enabled;
        int defaultFlags = this.defaultFlags;
        // The Composer comes after the callbacks and the enabled flag, followed by the two
        // adjusted flag words and then defaultFlags as stored.
        ActionButtonComposables.renderImageItem(this.activity, this.highlighted, this.painter, this.modifier, this.materialState, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.fourthAction, enabled, composer, updatedChanged, updatedChangedHigh, defaultFlags);
        return Unit.INSTANCE;
    }
}
