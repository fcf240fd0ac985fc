/*
 * Replays one of three activity-detail composables (header, summary or stats) for Compose, using
 * the stored data, modifier and changed flags. The callee is chosen by the variant, and each call
 * gets changed with bit 0 set.
 */
package com.quanoria.android.apps.activitydetails;

import ui.activity.ActivityDetailsUI;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as a (Composer, Integer) -> Unit lambda, so invoke returns Unit.INSTANCE.
 */
public final class ActivityDetailsSwitchLambda implements Function2 {
    // Selects which composable this shared lambda class re-invokes.
    public final int variant;
    public final ActivityDetailsUI data;
    public final Modifier modifier;
    public final int changed;

    /**
     * The variant picks the callee at invoke time. 0 gives the header, 1 the summary, and any
     * other value the stats.
     */
    public ActivityDetailsSwitchLambda(ActivityDetailsUI data, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.data = data;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Unlike ActivityDetailsComposable, the casts and the Integer check happen once, before
        // the switch.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        switch (variant) {
            case 0:
                {
                    // changed | 1 turns, for example, 4 into 5 before the helper call.
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    ActivityDetailsKt.ActivityHeader(data, this.modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    ActivityDetailsKt.ActivitySummary(data, this.modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.c_2.e0(changed | 1);
                    // The default branch calls ActivityDetailsUIKt rather than ActivityDetailsKt.
                    ActivityDetailsUIKt.ActivityStats(data, this.modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
