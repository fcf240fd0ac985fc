/*
 * Replays an icon button composable with the stored click handler, modifier, enabled state, tint,
 * container colour and flags. The single icon field holds either an ImageVector or a Painter, and
 * variant decides which. Variant 0 casts the icon to ImageVector for renderIconVector; any other
 * value casts it to Painter for renderIconPainter.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    // Either a vector image or a painter, depending on the variant.
    public final Object icon;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.v_2 tint;
    public final androidx.compose.ui.graphics.v_2 containerColor;
    public final int changed;
    /**
     * Forwarded unchanged as the last argument to both renderers.
     */
    public final int defaultFlags;

    /**
     * The icon's runtime type must match variant: an ImageVector for 0, a Painter otherwise. The
     * cast happens only in invoke, so a mismatch throws ClassCastException there, not here.
     */
    public IconContentLambda(Object icon, Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.v_2 tint, androidx.compose.ui.graphics.v_2 containerColor, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.containerColor = containerColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ActionButtonComposables.renderIconVector((androidx.compose.ui.graphics.vector.ImageVector) icon, onClick, this.modifier, this.enabled, this.tint, this.containerColor, composer, c_2.e0(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Also reached for negative or other non-zero variants, so the Painter cast
                // applies to every value except 0.
                ActionButtonComposables.renderIconPainter((androidx.compose.ui.graphics.painter.Painter) icon, onClick, this.modifier, this.enabled, this.tint, this.containerColor, composer, c_2.e0(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
