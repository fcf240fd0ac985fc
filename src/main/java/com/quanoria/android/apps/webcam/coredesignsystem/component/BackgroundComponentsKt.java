package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.material3.J0_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.v_2;

import com.quanoria.android.apps.webcam.coredesignsystem.R;

import app.format.ComposeScreenLambda;
import app.ui.screens.DarkThemeCheck;
import theme.DarkThemeValues;
import units.Dimension;
import util.MathUtils;

public abstract class BackgroundComponentsKt {
    /**
     * Fills a themed surface with a vertical gradient from topColor to bottomColor, drawing
     * content on top; the colors come from resources when defaults are used.
     */
    public static final void drawGradientBackground(androidx.compose.ui.Modifier modifier, long topColor, long bottomColor, androidx.compose.runtime.internal.ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1658848456);
        // Marks the modifier and the two colors as changed; only content is compared against the
        // previous value.
        int dirty = changed | 6;
        if ((changed & 48) == 0) {
            dirty |= 16;
        }
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(content) ? 2048 : 1024;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        // 1171 masks the four parameters' bits; a result of 1170 means nothing changed, so the
        // body can be skipped.
        if ((dirty & 1171) == 1170 && composerImpl.B()) {
            composerImpl.O();
            resolvedModifier = modifier;
        } else {
            composerImpl.Q();
            int surfaceChanged;
            // Bit 1 set means a forced restart; when the composer is not in default-reading mode,
            // the incoming values are kept and the defaults are not read again.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.O();
                // -1009 clears bits 4 to 9, dropping the change flags of the two color parameters
                // that were just replaced.
                surfaceChanged = dirty & (-1009);
                resolvedModifier = modifier;
            } else {
                // Defaults: plain modifier and the gradient colors from resources
                resolvedModifier = androidx.compose.ui.Modifier.Companion;
                topColor = MathUtils.colorResource(composerImpl, R.color.colorGradientBackgroundTop);
                bottomColor = MathUtils.colorResource(composerImpl, R.color.colorGradientBackgroundBottom);
                surfaceChanged = dirty & (-1009);
            }
            composerImpl.q();
            // Colors are held as state so the gradient lambda reads the current values without
            // being rebuilt.
            MutableState topColorState = c_2.U(new v_2(topColor), composerImpl);
            MutableState bottomColorState = c_2.U(new v_2(bottomColor), composerImpl);
            // Only the modifier's flag bits (14) are passed on; 48 marks the new lambda as already
            // known to the callee.
            drawThemedText(surfaceChanged & 14 | 48, composerImpl, androidx.compose.runtime.internal.f_2.b(-2051328401, new ComposeScreenLambda(topColorState, 7, bottomColorState, content), composerImpl), resolvedModifier);
        }
        ScopeUpdateScope scope = composerImpl.t();
        if (scope != null) {
            // Stores the resolved values, so a restart replays with the same colors and does not
            // read resources again.
            scope.d = new ColorPairContentLambda(resolvedModifier, topColor, bottomColor, content, changed);
        }
    }

    /**
     * Draws a surface using the color and alpha of the current theme, then puts content inside it
     * through ScaffoldContentLambda.
     */
    public static final void drawThemedText(int changed, Composer composer, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.ui.Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1663673537);
        int dirty;
        if ((changed & 6) == 0) {
            // 4 means the modifier changed and 2 that it is unchanged; this check runs only when
            // the caller gave no flags.
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(content) ? 32 : 16;
        }
        // 19 masks the skip bit plus the two parameter bits; 18 means both are unchanged.
        if ((dirty & 19) == 18 && composerImpl.B()) {
            composerImpl.O();
        } else {
            ProvidableCompositionLocal themeValuesLocal = DarkThemeCheck.localThemeValues;
            long color = ((DarkThemeValues) composerImpl.k(themeValuesLocal)).color;
            float alpha = ((DarkThemeValues) composerImpl.k(themeValuesLocal)).alpha;
            // When the theme color equals v_2.l_2, v_2.k is used instead.
            long surfaceColor = v_2.c(color, v_2.l_2) ? v_2.k : color;
            // A NaN alpha becomes 0 so the surface call never receives NaN.
            if (Dimension.areEqual(alpha, Float.NaN)) {
                alpha = 0;
            }
            // 12582912 and 106 are the flags and defaults mask for J0_2.a; they must match its
            // parameter list.
            J0_2.a(modifier.j(V_2.c), null, surfaceColor, 0L, alpha, 0.0f, null, androidx.compose.runtime.internal.f_2.b(727409242, new ScaffoldContentLambda(content, 0), composerImpl), composerImpl, 12582912, 106);
        }
        ScopeUpdateScope scope = composerImpl.t();
        if (scope != null) {
            scope.d = new BackgroundContentLambda(changed, 0, content, modifier);
        }
    }
}
