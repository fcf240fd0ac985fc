package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.J0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.m_2;

import base.Unit2;
import callbacks.BiValueCallback;
import units.Dimension;

/**
 * Wraps nested content. Variant 0 adds a zero dimension around a variant-1 instance; all other
 * variants call the content directly.
 */
public final class ScaffoldContentLambda implements BiValueCallback {
    public final int variant;
    public final androidx.compose.runtime.internal.a_2 content;

    public ScaffoldContentLambda(androidx.compose.runtime.internal.a_2 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                i_2 composer = (i_2) composerArg;
                // (flags & 3) == 2 means nothing changed; if the composer can also skip, skipping
                // here avoids recomposing the subtree.
                if ((((Integer) changedArg) & 3) != 2 || !((m_2) composer).B()) {
                    // Provides a zero dimension to the nested content.
                    androidx.compose.runtime.c_2.a(J0_2.a.a(new Dimension(0)), androidx.compose.runtime.internal.f_2.b(-1341766246, new ScaffoldContentLambda(content, 1), composer), composer, 56);
                } else {
                    ((m_2) composer).O();
                }
                return Unit2.INSTANCE;
            }
            case 1: {
                i_2 composer = (i_2) composerArg;
                if ((((Integer) changedArg) & 3) != 2 || !((m_2) composer).B()) {
                    // 0 passes no change flags, so the content decides for itself whether to skip.
                    content.invoke(composer, 0);
                } else {
                    ((m_2) composer).O();
                }
                return Unit2.INSTANCE;
            }
            default: {
                i_2 composer = (i_2) composerArg;
                if ((((Integer) changedArg) & 3) != 2 || !((m_2) composer).B()) {
                    content.invoke(composer, 0);
                } else {
                    ((m_2) composer).O();
                }
                return Unit2.INSTANCE;
            }
        }
    }
}
