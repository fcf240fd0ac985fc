package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for LambdaPair; holds every argument so the call can be repeated with the same
 * values.
 */
public final class LambdaPairComposable implements D9.n_2 {
    public final androidx.compose.runtime.internal.a_2 first;
    public final androidx.compose.runtime.internal.a_2 second;
    public final D9.k_2 firstSlot;
    public final Modifier modifier;
    public final D9.k_2 secondSlot;
    public final D9.k_2 thirdSlot;
    public final int changedFlags;
    public final int extraFlags;

    public LambdaPairComposable(androidx.compose.runtime.internal.a_2 first, androidx.compose.runtime.internal.a_2 second, D9.k_2 firstSlot, Modifier modifier, D9.k_2 secondSlot, D9.k_2 thirdSlot, int changedFlags, int extraFlags) {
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
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only changedFlags gets the forced bit; extraFlags is passed as given, so the two must
        // not be swapped.
        ComponentRenderer.LambdaPair(this.first, this.second, this.firstSlot, this.modifier, this.secondSlot, this.thirdSlot, composer, androidx.compose.runtime.c_2.e0(this.changedFlags | 1), this.extraFlags);
        return q9.u_2.a;
    }
}
