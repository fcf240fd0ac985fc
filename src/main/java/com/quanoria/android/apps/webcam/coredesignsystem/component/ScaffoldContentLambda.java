/*
 * Wraps a composable content lambda in one or two layers. Variant 0 passes a Dimension(0) through
 * J0_2.a.a into c_2.a, whose nested body is a new variant-1 instance that then invokes the stored
 * content. Variants 1 and above invoke the content directly. Each branch checks the low two bits
 * of changedArg: when they equal 2 and the composer's B() returns true, it calls O() instead of
 * composing.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.J0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import units.Dimension;

public final class ScaffoldContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ScaffoldContentLambda(androidx.compose.runtime.internal.ComposableLambdaImpl content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Composition runs when changedArg & 3 is anything but 2 (for example 0 or 1), or
                // when B() is false. Only the pairing of 2 with a true B() takes the O() path.
                if ((((Integer) changedArg) & 3) != 2 || !((ComposerImpl) composer).B()) {
                    // Provides a zero dimension to the nested content.
                    androidx.compose.runtime.c_2.a(J0_2.a.a(new Dimension(0)), androidx.compose.runtime.internal.f_2.b(-1341766246, new ScaffoldContentLambda(content, 1), composer), composer, 56);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg) & 3) != 2 || !((ComposerImpl) composer).B()) {
                    // The content is invoked with flags 0, so it receives none of this call's
                    // change bits.
                    content.invoke(composer, 0);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return Unit.INSTANCE;
            }
            // This has the same body as case 1, so every variant other than 0 and 1 behaves like
            // 1.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg) & 3) != 2 || !((ComposerImpl) composer).B()) {
                    content.invoke(composer, 0);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
