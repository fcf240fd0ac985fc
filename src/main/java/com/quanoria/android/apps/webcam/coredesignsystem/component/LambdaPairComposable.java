/*
 * Keeps the eight arguments of one ComponentRenderer.LambdaPair call, namely two composable
 * lambdas, three Function1 slots, a modifier and two flag words, and replays that call whenever
 * invoked with a Composer.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LambdaPairComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl first;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl second;
    public final kotlin.jvm.functions.Function1 firstSlot;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 secondSlot;
    public final kotlin.jvm.functions.Function1 thirdSlot;
    /**
     * Sent as c_2.e0(changedFlags | 1), so for 0 the call receives e0(1); extraFlags is passed as
     * stored.
     */
    public final int changedFlags;
    public final int extraFlags;

    public LambdaPairComposable(androidx.compose.runtime.internal.ComposableLambdaImpl first, androidx.compose.runtime.internal.ComposableLambdaImpl second, kotlin.jvm.functions.Function1 firstSlot, Modifier modifier, kotlin.jvm.functions.Function1 secondSlot, kotlin.jvm.functions.Function1 thirdSlot, int changedFlags, int extraFlags) {
        this.first = first;
        this.second = second;
        this.firstSlot = firstSlot;
        this.modifier = modifier;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is read as a Number and its value dropped; only the Composer and the
        // stored fields shape the call.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        ComponentRenderer.LambdaPair(this.first, this.second, this.firstSlot, this.modifier, this.secondSlot, this.thirdSlot, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
