package com.quanoria.android.apps.sytavia;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import app.module.MapSourceFactory;
import permissions.PermissionsState;
import app.ui.screens.DarkThemeCheck;

/**
 * Draws the animated speed scale and holds the padding and spacing constants used around it.
 */
public abstract class TripCardLayout {
    public static final float largePadding;
    public static final float mediumPadding;
    public static final float smallPadding;
    public static final float spacing;

    static {
        smallPadding = 12;
        mediumPadding = 15;
        largePadding = 18;
        spacing = 8;
    }

    // Point at the given angle and distance from the center, packed as an offset
    public static final long polarOffset(final double angleDegrees, final float radius, final float centerX, final float centerY) {
        return MapSourceFactory.create((float) Math.sin(Math.toRadians(angleDegrees)) * radius + centerX, radius * (float) Math.cos(Math.toRadians(angleDegrees)) + centerY);
    }

    /**
     * changed carries two bits per parameter. Bits 0x6 cover highlightThreshold, 0x30 maxValue,
     * 0x180 modifier and 0xC00 isDark.
     */
    public static final void TripCard(float highlightThreshold, float maxValue, androidx.compose.ui.Modifier modifier, boolean isDark,
            androidx.compose.runtime.Composer composer, int changed) {
        final androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        int dirty;
        androidx.compose.runtime.ScopeUpdateScope scope;
        composerImpl.X(-228155823);
        if ((changed & 0x6) == 0) {
            dirty = changed | (composerImpl.c(highlightThreshold) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.c(maxValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // isDark is always marked as changed because the body may replace it with the theme's
            // value.
            dirty |= 1024;
        }
        // 1170 means every parameter is unchanged and bit 0 is clear. Only then, and only when the
        // composer allows skipping, is the body skipped.
        if ((dirty & 1171) == 1170 && composerImpl.B()) {
            composerImpl.O();
        } else {
            composerImpl.Q();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                // Clearing the isDark bits (-7169 clears bits 10 to 12) keeps the value passed in
                // instead of reading the theme again.
                dirty &= -7169;
            } else {
                isDark = DarkThemeCheck.isDarkTheme(composerImpl);
            }
            composerImpl.q();
            final int flags = dirty & -7169;
            final androidx.compose.ui.text.font.FontFamily.Resolver resolver = (androidx.compose.ui.text.font.FontFamily.Resolver) composerImpl.k(androidx.compose.ui.platform.b0_2.i);
            final PermissionsState permissionsState = (PermissionsState) composerImpl.k(androidx.compose.ui.platform.b0_2.f);
            final LayoutDirection layoutDirection = (LayoutDirection) composerImpl.k(androidx.compose.ui.platform.b0_2.l);
            final Object empty = androidx.compose.runtime.h_2.a;
            // The text measurer is rebuilt only when the font resolver, the value read as
            // PermissionsState, or the layout direction changes.
            boolean changedInputs = composerImpl.f(resolver) | composerImpl.f(permissionsState) | composerImpl.f(layoutDirection) | composerImpl.d(8);
            Object remembered = composerImpl.K();
            if (changedInputs || remembered == empty) {
                final androidx.compose.ui.text.TextMeasurer measurer = new androidx.compose.ui.text.TextMeasurer(resolver, permissionsState, layoutDirection, 8);
                composerImpl.f0(measurer);
                remembered = measurer;
            }
            final androidx.compose.ui.text.TextMeasurer textMeasurer = (androidx.compose.ui.text.TextMeasurer) remembered;
            final long lineColor = isDark ? androidx.compose.ui.graphics.v_2.b : androidx.compose.ui.graphics.v_2.f;
            final long outlineColor = isDark ? androidx.compose.ui.graphics.v_2.f : androidx.compose.ui.graphics.v_2.c;
            final int thresholdFlags = flags & 0xE;
            // Animates changes to highlightThreshold. The drawer reads animatedThreshold rather
            // than the raw value.
            final State animatedThreshold = androidx.compose.animation.core.c_2.b(highlightThreshold, null, "", composerImpl, thresholdFlags | 0xC00, 22);
            final long color = ((androidx.compose.material3.ColorScheme) composerImpl.k(androidx.compose.material3.s.a)).a;
            final int maxValueFlags = flags & 0x70;
            // The flag tests 32 and 4 report that maxValue or highlightThreshold changed without
            // calling the composer again.
            changedInputs = (composerImpl.e(lineColor) | composerImpl.e(color) | composerImpl.f(animatedThreshold) | maxValueFlags == 32 | thresholdFlags == 4 | composerImpl.e(outlineColor) | composerImpl.f(textMeasurer));
            remembered = composerImpl.K();
            if (changedInputs || remembered == empty) {
                // Any change in color, value or measurer creates a new drawer, so a stale drawer
                // is never reused.
                final SpeedScaleDrawer speedScaleDrawer = new SpeedScaleDrawer(lineColor, color, maxValue, highlightThreshold, outlineColor, textMeasurer, animatedThreshold);
                composerImpl.f0(speedScaleDrawer);
                remembered = speedScaleDrawer;
            }
            androidx.compose.foundation.d_2.b(flags >> 6 & 0xE, (Function1) remembered, composerImpl, modifier);
        }
        if ((scope = composerImpl.t()) != null) {
            // The scope receives the original changed value, not dirty, so the restart begins from
            // the caller's flags.
            scope.d = new TripCardLambda(highlightThreshold, maxValue, modifier, isDark, changed);
        }
    }
}
