/*
 * Holds the arguments of one of three background composables and calls it again when invoked with
 * a Composer, with the same content, modifier and flags. The variant field picks the target: 0 for
 * drawThemedText, 1 for renderBackground, and any other value for renderBackgroundLayer.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackgroundContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * Change flags captured from the original call. invoke passes changed | 1 through c_2.e0 and
     * never reads the changedArg it receives.
     */
    public final int changed;

    public BackgroundContentLambda(int changed, int variant, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                BackgroundComponentsKt.drawThemedText(c_2.e0(changed | 1), composer, content, this.modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ActionButtonComposables.renderBackground(c_2.e0(changed | 1), composer, content, this.modifier);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 and 1, including negative values, renders the background
            // layer.
            default: {
                Composer composer = (Composer) composerArg;
                ActionButtonComposables.renderBackgroundLayer(c_2.e0(changed | 1), composer, content, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This shorter constructor fixes variant to 1, so instances built with it always call
     * renderBackground.
     */
    public BackgroundContentLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier, int changed) {
        this.variant = 1;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
}
