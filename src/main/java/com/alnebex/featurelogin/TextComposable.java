/*
 * Provides two composable bodies chosen by variant, both sharing one captured value and an
 * early-exit check. Variant 0 builds a top bar through AppBars.TitledTopBar: a navigation icon, an
 * inset-based modifier and colors merged from the current color scheme, with the value cast to a
 * no-argument callback. Any other variant reads a text style from the current typography and
 * passes the value, cast to String, to R0.b.
 */
package com.alnebex.featurelogin;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.c0;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.d0;
import androidx.compose.material3.R0;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.b1_2;
import androidx.compose.material3.Typography;
import androidx.compose.material3.f1_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.WeakHashMap;

import kotlin.Unit;

public final class TextComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable body runs: 0 draws the top bar, anything else draws a text.
    public final int variant;
    /**
     * The expected type depends on the variant. It must be a Function0 for variant 0 and a String
     * otherwise, or the cast inside invoke throws ClassCastException.
     */
    public final Object $value;

    public TextComposable(Object value, int variant) {
        this.variant = variant;
        $value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object value = this.$value;
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Only the low two bits of the flag are tested. A flag of 2 or 6 gives 2 and
                    // reaches the B check, while 3 gives 3 and always draws. When B returns true,
                    // O is called and nothing is drawn.
                    if ((((Integer) obj2).intValue() & 3) == 2) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.B()) {
                            composerImpl.O();
                            return unit;
                        }
                    }
                    androidx.compose.ui.graphics.vector.ImageVector icon = icons.AppIcons.navigationIcon;
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    WeakHashMap insetsCache = c0.v;
                    // The modifier starts from the empty Modifier.Companion and adds one element
                    // built from the k insets of the holder returned for this composer.
                    WindowInsetsHolder insets = b0_2.e(composer);
                    androidx.compose.ui.Modifier modifier = d0.c(baseModifier,
                            new androidx.compose.foundation.layout.F_2(insets.k, 16));
                    float defaultHeight = b1_2.a;
                    long requestedContainer = androidx.compose.ui.graphics.v_2.k;
                    long requestedTitle = androidx.compose.ui.graphics.v_2.f;
                    long requestedOther = androidx.compose.ui.graphics.v_2.l_2;
                    ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.s.a;
                    // The defaults come from the ColorScheme read from the composition through k.
                    // Each of the five slots then keeps its requested color unless that color is
                    // the 16L sentinel.
                    TopAppBarColors defaultColors = b1_2.a(
                            (androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.ComposerImpl) composer).k(colorSchemeLocal));
                    // A value of 16L means "unspecified", so the default color is used instead.
                    long containerColor = requestedContainer == 16L ? defaultColors.a : requestedContainer;
                    // A single requested value feeds three slots. If requestedOther is 16L, the
                    // scrolled container, navigation icon and action icon take their separate
                    // defaults b, c and e. Otherwise all three get the same color.
                    long scrolledContainerColor = requestedOther != 16L ? requestedOther : defaultColors.b;
                    long navigationIconColor = requestedOther != 16L ? requestedOther : defaultColors.c;
                    long titleColor = requestedTitle == 16L ? defaultColors.d : requestedTitle;
                    long actionIconColor = requestedOther == 16L ? defaultColors.e : requestedOther;
                    com.quanoria.android.apps.webcam.coredesignsystem.component.AppBars.TitledTopBar("", icon, modifier,
                            null, null,
                            new TopAppBarColors(containerColor, scrolledContainerColor, navigationIconColor, titleColor,
                                    actionIconColor, null),
                            (kotlin.jvm.functions.Function0) value, null, composer, 221574, 256);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // This applies the same skip test as the top-bar branch. A flag of 6 leads to
                    // O being called when B returns true, before the typography is read.
                    if ((((Integer) obj2).intValue() & 3) == 2) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.B()) {
                            composerImpl.O();
                            return unit;
                        }
                    }
                    ProvidableCompositionLocal typographyLocal = f1_2.a;
                    // The style is the k entry of the Typography from the current composition, so
                    // it follows whatever typography an enclosing theme provides.
                    androidx.compose.ui.text.TextStyle style =
                            ((Typography) ((androidx.compose.runtime.ComposerImpl) composer).k(typographyLocal)).k;
                    R0.b((String) value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65534);
                    return unit;
                }
        }
    }
}
