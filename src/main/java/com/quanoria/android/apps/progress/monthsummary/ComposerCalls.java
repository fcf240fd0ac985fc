/*
 * Static Java forwarders to the ActivityTypeIcon composable. Every argument, including the
 * caller's Composer and the two trailing ints, is passed through unchanged and in the same order.
 */
package com.quanoria.android.apps.progress.monthsummary;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIconKt;

/** The composables that the decompiled Kotlin item content calls with its own composer (Kotlin code can't pass one). */
public final class ComposerCalls {
    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private ComposerCalls() {
    }

    public static void ActivityTypeIcon(boolean withFrame, boolean isSelected, boolean enabled, ActivityType type, Modifier modifier, Composer composer, int changed, int defaults) {
        ActivityTypeIconKt.ActivityTypeIcon(withFrame, isSelected, enabled, type, modifier, composer, changed, defaults);
    }
}
