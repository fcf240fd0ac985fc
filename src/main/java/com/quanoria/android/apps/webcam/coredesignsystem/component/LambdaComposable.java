/*
 * Stores an id, a D1.i_2 content value and changed flags, and on invoke passes them with the
 * Composer to ComponentRenderer.ContentRender, setting the lowest bit of changedFlags before
 * c_2.e0.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;

public final class LambdaComposable implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final D1.i_2 content;
    public final int changedFlags;

    public LambdaComposable(int id, D1.i_2 content, int changedFlags) {
        this.id = id;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        ComponentRenderer.ContentRender(this.id, this.content, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
