/*
 * Replays a drawGradientBackground call each time it is invoked with a Composer, using the stored
 * modifier, two colours, content and change flags. The second invoke argument is not read.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorPairContentLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Both colours are held as long values and passed through unchanged, topColor before
     * bottomColor, in the order drawGradientBackground receives them.
     */
    public final long topColor;
    public final long bottomColor;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int changed;

    public ColorPairContentLambda(androidx.compose.ui.Modifier modifier, long topColor, long bottomColor, androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit of the stored flags is forced on before c_2.e0 is applied; for example, a
        // stored 4 becomes 5.
        int updatedChanged = c_2.e0(this.changed | 1);
        androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
        BackgroundComponentsKt.drawGradientBackground(this.modifier, this.topColor, this.bottomColor, content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
