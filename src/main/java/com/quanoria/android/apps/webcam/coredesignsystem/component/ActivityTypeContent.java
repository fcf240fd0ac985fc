/*
 * Captures the arguments of one ActivityTypeIcon call so the call can be repeated later as a
 * two-argument function. invoke takes a Compose Composer as its first argument and replays
 * ActivityTypeIcon with the stored values in the same order.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;

public final class ActivityTypeContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean selected;
    public final boolean animateAlpha;
    public final boolean animateSize;
    /**
     * Holds an ActivityType value, which is passed fourth to ActivityTypeIcon.
     */
    public final ActivityType animateColor;
    public final androidx.compose.ui.Modifier modifier;
    public final int changeMask;
    public final int defaultChangeMask;

    public ActivityTypeContent(boolean selected, boolean animateAlpha, boolean animateSize, ActivityType animateColor,
            androidx.compose.ui.Modifier modifier, int changeMask, int defaultChangeMask) {
        this.selected = selected;
        this.animateAlpha = animateAlpha;
        this.animateSize = animateSize;
        this.animateColor = animateColor;
        this.modifier = modifier;
        this.changeMask = changeMask;
        this.defaultChangeMask = defaultChangeMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The low bit of changeMask is forced on before the value goes to c_2.e0, so a changeMask
        // of 4 becomes 5. defaultChangeMask is forwarded unchanged, and the second invoke argument
        // is never read.
        int changed = androidx.compose.runtime.c_2.e0(this.changeMask | 1);
        ActivityTypeIcon.ActivityTypeIcon(
                this.selected,
                this.animateAlpha,
                this.animateSize,
                this.animateColor,
                this.modifier,
                composer,
                changed,
                this.defaultChangeMask);
        return kotlin.Unit.INSTANCE;
    }
}
