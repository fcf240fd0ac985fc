/*
 * Replays a text composable with the stored string, modifier and change flags. Variant 0 calls
 * renderText and any other value calls renderLabel, each with c_2.e0 applied to changed | 1.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Taken from the original call; the changedArg given to invoke is not read.
     */
    public final int changed;

    public TextContentLambda(String text, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ActionButtonComposables.renderText(this.text, this.modifier, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Reached for every variant except 0, including negative values.
                ActionButtonComposables.renderLabel(this.text, this.modifier, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
