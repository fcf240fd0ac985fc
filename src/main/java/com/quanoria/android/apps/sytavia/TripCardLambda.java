/*
 * Holds the arguments of one TripCardLayout.TripCard call and replays them when given a composer.
 * TripCard builds it at the end of its restart group, and the stored values go back in the same
 * order. The darkThemeEnabled argument is stored as enabled and passed back as TripCard's isDark.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TripCardLambda implements Function2<Object, Object, Object> {
    public final float cornerRadius;
    public final float verticalPadding;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;

    public TripCardLambda(final float cornerRadius, final float verticalPadding, final androidx.compose.ui.Modifier modifier, final boolean darkThemeEnabled, final int changedFlags) {
        this.cornerRadius = cornerRadius;
        this.verticalPadding = verticalPadding;
        this.modifier = modifier;
        this.enabled = darkThemeEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        // Bit 0 makes TripCard skip its defaults block while defaults are valid, so the stored
        // enabled value is kept instead of being re-read from ScreenSizeKt.isDark.
        final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final boolean enabled = this.enabled;
        final float verticalPadding = this.verticalPadding;
        final float cornerRadius = this.cornerRadius;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        TripCardLayout.TripCard(cornerRadius, verticalPadding, modifier, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
