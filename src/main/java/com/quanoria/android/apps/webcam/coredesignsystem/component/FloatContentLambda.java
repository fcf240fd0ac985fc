/*
 * Stores the arguments of a renderFloatContent call, including the enabled state, a float value
 * and two flag words, and repeats the call when invoked with a Composer.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final float value;
    public final int changed;
    /**
     * Kept apart from changed and passed as the last argument as stored, while changed gets its
     * low bit set.
     */
    public final int defaultFlags;

    public FloatContentLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier, boolean enabled, float value, int changed, int defaultFlags) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For a stored changed of 0 this passes c_2.e0(1); the changedArg parameter is ignored.
        int updatedChanged = c_2.e0(this.changed | 1);
        androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
        float value = this.value;
        ActionButtonComposables.renderFloatContent(content, this.modifier, this.enabled, value, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
