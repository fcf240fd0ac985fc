/*
 * Captures the text, click handler, modifier, style and change flags of a button call and replays
 * that call with a Composer. Variant 0 calls renderPrimaryButton and any other value calls
 * renderSecondaryButton, both with the same arguments in the same order.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final ButtonStyle style;
    public final int changed;

    public ButtonContentLambda(String text, Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonStyle style, int changed, int variant) {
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
                Composer composer = (Composer) composerArg;
                // The flags come from the stored changed value with its low bit set, passed
                // through c_2.e0; the second invoke argument is ignored.
                ActionButtonComposables.renderPrimaryButton(this.text, this.onClick, this.modifier, this.style, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ActionButtonComposables.renderSecondaryButton(this.text, this.onClick, this.modifier, this.style, composer, c_2.e0(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
