package com.quanoria.android.apps.main;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.MutableState;

import com.quanoria.android.apps.history.HistoryContentLambda;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

/**
 * Composable lambda that builds the trip scaffold with its back and done actions wrapped to show
 * an advert first.
 */
public final class TripScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final w5.ActivityData model;
    public final kotlin.jvm.functions.Function0 onBack, onDone;
    public final boolean isVisible;
    public final MutableState state;
    public final ActivityType activityType;

    public TripScaffoldContent(w5.ActivityData model, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onDone, boolean isVisible, MutableState state,
            ActivityType activityType) {
        this.model = model;
        this.onBack = onBack;
        this.onDone = onDone;
        this.isVisible = isVisible;
        this.state = state;
        this.activityType = activityType;
    }

    @Override
    public Object invoke(final Object composerObject, final Object integer) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int changed = (int) integer;
        androidx.compose.runtime.ComposerImpl skippingComposer;
        // Skips when nothing changed and the composer allows skipping.
        if (((changed & 3) == 2) && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).B()) {
            skippingComposer.O();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            WindowInsetsHolder insetsHolder = b0_2.e(composer);
            // Pads the scaffold by the insets held in the holder's k field.
            androidx.compose.ui.Modifier scaffoldModifier = d0.c(modifier,
                    new androidx.compose.foundation.layout.F_2(insetsHolder.k, 16));
            androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(1646883261,
                    new HistoryContentLambda(state, 1, activityType, isVisible), composer);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            kotlin.jvm.functions.Function0 backAction = this.onBack;
            boolean backChanged = composerImpl.f(backAction);
            // Reads the remembered slot; the empty marker means nothing has been stored yet.
            Object withPush = composerImpl.K();
            Object empty = androidx.compose.runtime.h_2.a;
            // remembered wrappers are recreated when the wrapped action changes
            if (backChanged || withPush == empty) {
                // Kind 11 shows an advert, then runs the back action through kind 13.
                withPush = new NestedAction(11, backAction);
                composerImpl.f0(withPush);
            }
            kotlin.jvm.functions.Function0 onBackAction = (kotlin.jvm.functions.Function0) withPush;
            kotlin.jvm.functions.Function0 doneAction = onDone;
            boolean doneChanged = composerImpl.f(doneAction);
            Object withPop = composerImpl.K();
            // Done is handled the same way: kind 12 shows an advert, then runs through kind 0.
            if (doneChanged || withPop == empty) {
                withPop = new NestedAction(12, doneAction);
                composerImpl.f0(withPop);
            }
            kotlin.jvm.functions.Function0 onDoneAction = (kotlin.jvm.functions.Function0) withPop;
            ActionButtonComposables.ActionButtonScaffold(model, content, scaffoldModifier, null, onBackAction,
                    onDoneAction, null, true, composerImpl, 100663728);
        }
        return kotlin.Unit.INSTANCE;
    }
}
