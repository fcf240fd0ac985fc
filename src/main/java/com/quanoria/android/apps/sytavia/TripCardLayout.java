/*
 * Draws a scale card on a Compose Canvas and provides a helper that turns an angle and a radius
 * into an offset. TripCard records which arguments changed and, on a fresh call, reads isDark from
 * ScreenSizeKt. It keeps a TextMeasurer keyed on font resolver, density and layout direction,
 * picks colors from isDark, and animates the first float. From these it keeps a SpeedScaleDrawer
 * that serves as the canvas draw block. After the group closes it registers a TripCardLambda so
 * the call can be replayed with the same arguments.
 */
package com.quanoria.android.apps.sytavia;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ScreenSizeKt;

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
        // Sine feeds x and cosine feeds y, so 0 degrees gives (centerX, centerY + radius) and 90
        // degrees gives (centerX + radius, centerY).
        return androidx.compose.ui.geometry.OffsetKt.Offset((float) Math.sin(Math.toRadians(angleDegrees)) * radius + centerX, radius * (float) Math.cos(Math.toRadians(angleDegrees)) + centerY);
    }

    /**
     * The first float is both animated and passed raw to the drawer; the second goes to the drawer
     * unchanged.
     */
    public static final void TripCard(float highlightThreshold, float maxValue, androidx.compose.ui.Modifier modifier, boolean isDark,
            androidx.compose.runtime.Composer composer, int changed) {
        // Must stay paired with endRestartGroup below; every path, skipped or not, reaches that
        // call.
        final androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-228155823);
        int dirty;
        androidx.compose.runtime.ScopeUpdateScope scope;
        // Each argument has a 3-bit slot in changed; when the caller left it empty, 4 is stored
        // for a changed value and 2 for an unchanged one, e.g. a new highlightThreshold with
        // changed 0 gives dirty 4.
        if ((changed & 0x6) == 0) {
            dirty = changed | (composerImpl.changed(highlightThreshold) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(maxValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // isDark is not compared; its slot gets 1024, the unchanged pattern 2 shifted into
            // bits 10 to 12.
            dirty |= 1024;
        }
        // 1171 masks bit 0 plus one bit per slot and 1170 is all four slots unchanged (2 + 16 +
        // 128 + 1024), so drawing is skipped only when nothing changed, bit 0 is clear and the
        // composer allows skipping.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 set and valid defaults the given isDark is kept; otherwise it is always
            // replaced by ScreenSizeKt.isDark.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -7169 is the complement of 0x1C00, so this clears isDark's slot and leaves the
                // other bits.
                dirty &= -7169;
            } else {
                isDark = ScreenSizeKt.isDark(composerImpl, 0);
            }
            composerImpl.endDefaults();
            final int flags = dirty & -7169;
            final androidx.compose.ui.text.font.FontFamily.Resolver resolver = composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver());
            final Density permissionsState = composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            final LayoutDirection layoutDirection = composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            // rememberedValue returns this sentinel when nothing is stored yet, which forces the
            // first build.
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The text measurer is rebuilt only when the font resolver, the density or the
            // layout direction changes.
            boolean changedInputs = composerImpl.changed(resolver) | composerImpl.changed(permissionsState) | composerImpl.changed(layoutDirection) | composerImpl.changed(8);
            Object remembered = composerImpl.rememberedValue();
            if (changedInputs || remembered == empty) {
                final androidx.compose.ui.text.TextMeasurer measurer = new androidx.compose.ui.text.TextMeasurer(resolver, permissionsState, layoutDirection, 8);
                composerImpl.updateRememberedValue(measurer);
                remembered = measurer;
            }
            final androidx.compose.ui.text.TextMeasurer textMeasurer = (androidx.compose.ui.text.TextMeasurer) remembered;
            // isDark swaps the fill between opaque black and white; the outline is white in dark
            // mode and 0xFF444444 otherwise.
            final long lineColor = androidx.compose.ui.graphics.ColorKt.Color(isDark ? 0xFF000000 : 0xFFFFFFFF);
            final long outlineColor = androidx.compose.ui.graphics.ColorKt.Color(isDark ? 0xFFFFFFFF : 0xFF444444);
            // 0xE isolates highlightThreshold's slot; a value of 4 there means it changed.
            final int thresholdFlags = flags & 0xE;
            final State animatedThreshold = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(highlightThreshold, null, 0f, "", null, composerImpl, thresholdFlags | 0xC00, 22);
            final long color = TripScreenPartsKt.primaryOf(composerImpl.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
            final int maxValueFlags = flags & 0x70;
            // The drawer is rebuilt when either color, the animated state, the text measurer or
            // the outline color changes, or when the slot checks (maxValue 32, threshold 4) report
            // a change; the modifier is not a key here.
            changedInputs = (composerImpl.changed(lineColor) | composerImpl.changed(color) | composerImpl.changed(animatedThreshold) | maxValueFlags == 32 | thresholdFlags == 4 | composerImpl.changed(outlineColor) | composerImpl.changed(textMeasurer));
            remembered = composerImpl.rememberedValue();
            if (changedInputs || remembered == empty) {
                // The drawer gets both the raw threshold and the animated State, so it can read
                // the animation as it runs.
                final SpeedScaleDrawer speedScaleDrawer = SpeedScaleDrawer.of(lineColor, color, maxValue, highlightThreshold, outlineColor, textMeasurer, animatedThreshold);
                composerImpl.updateRememberedValue(speedScaleDrawer);
                remembered = speedScaleDrawer;
            }
            // Modifier's slot (0x380) shifted right by 6 becomes 0xE, the first slot of Canvas,
            // whose first argument is the modifier.
            androidx.compose.foundation.CanvasKt.Canvas(modifier, (Function1) remembered, composerImpl, flags >> 6 & 0xE);
        }
        // A null scope means no restart callback is registered for this call.
        if ((scope = composerImpl.endRestartGroup()) != null) {
            // The original changed value, not dirty, is captured so a replay starts from the
            // caller's flags.
            scope.updateScope((kotlin.jvm.functions.Function2) new TripCardLambda(highlightThreshold, maxValue, modifier, isDark, changed));
        }
    }
}
