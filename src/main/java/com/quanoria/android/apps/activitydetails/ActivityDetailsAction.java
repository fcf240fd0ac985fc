/*
 * Packs two unrelated no-argument actions into one Function0 whose branch is picked by variant.
 * invoke casts target without checking, so the target's runtime type must match the variant it was
 * built with.
 */
package com.quanoria.android.apps.activitydetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Variant 0 dismisses the info on the view model; any other variant forwards to a navigation callback. */
public final class ActivityDetailsAction implements Function0 {
    public final int variant;
    public final Object target;

    /**
     * The argument order is target first, then variant, which is the reverse of the field order.
     */
    public ActivityDetailsAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ActivityDetailsViewModel activityDetailsViewModel = (ActivityDetailsViewModel) this.target;
                // The dismissInfo coroutine starts in the view model's scope with an empty context
                // and default start, so invoke returns Unit before that work finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(activityDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivityDetailsViewModel$dismissInfo$1(activityDetailsViewModel, null));
                return Unit.INSTANCE;
            }
            default: {
                ((androidx.navigation.compose.t_2) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
