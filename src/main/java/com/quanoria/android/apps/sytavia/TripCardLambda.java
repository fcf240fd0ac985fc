package com.quanoria.android.apps.sytavia;

import callbacks.BiValueCallback;
import util.Unit2;

/**
 * Restart callback for TripCard. It replays the captured arguments when Compose recomposes the
 * card's scope.
 */
public final class TripCardLambda implements BiValueCallback {
    public final float cornerRadius;
    public final float verticalPadding;
    public final androidx.compose.ui.p_2 modifier;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * darkThemeEnabled is stored as enabled and passed back to TripCard as its isDark argument.
     */
    public TripCardLambda(final float cornerRadius, final float verticalPadding, final androidx.compose.ui.p_2 modifier, final boolean darkThemeEnabled, final int changedFlags) {
        this.cornerRadius = cornerRadius;
        this.verticalPadding = verticalPadding;
        this.modifier = modifier;
        this.enabled = darkThemeEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // Bit 0 forces the re-run. The remaining bits are the caller's original changed flags.
        final int flags = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
        final boolean enabled = this.enabled;
        final float verticalPadding = this.verticalPadding;
        final float cornerRadius = this.cornerRadius;
        final androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        final androidx.compose.ui.p_2 modifier = this.modifier;
        TripCardLayout.TripCard(cornerRadius, verticalPadding, modifier, enabled, composer, flags);
        return Unit2.INSTANCE;
    }
}
