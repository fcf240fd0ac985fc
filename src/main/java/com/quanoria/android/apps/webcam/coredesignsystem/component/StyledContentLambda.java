/*
 * Keeps the title, icon, modifier, subtitle, caption, TopAppBarColors value, two callbacks and two
 * flag words of a renderStyledContent call. Each time it is invoked with a Composer, it repeats
 * that call with the same values except for the adjusted change flags.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final String caption;
    public final TopAppBarColors materialState;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changed;
    public final int defaultFlags;

    public StyledContentLambda(String title, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, String subtitle, String caption, TopAppBarColors materialState, Function0 primaryAction, Function0 secondaryAction, int changed, int defaultFlags) {
        this.title = title;
        this.icon = icon;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.caption = caption;
        this.materialState = materialState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only changed gets its low bit set and goes through c_2.e0. defaultFlags is forwarded as
        // stored, and changedArg is not read.
        int updatedChanged = c_2.e0(this.changed | 1);
        Function0 secondaryAction = this.secondaryAction;
        String title = this.title;
        // Read into an Object local and cast back to Function0 at the call, so the renderer
        // receives the same value the field holds.
        Object primaryAction = this.primaryAction;
        ActionButtonComposables.renderStyledContent(title, this.icon, this.modifier, this.subtitle, this.caption, this.materialState, (Function0) primaryAction, secondaryAction, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
