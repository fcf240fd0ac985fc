package com.quanoria.android.apps.main;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.c0;
import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.Q_2;
import androidx.compose.runtime.Y_2;

import com.quanoria.android.apps.history.HistoryContentLambda;
import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

/**
 * Composable lambda that builds the trip scaffold with its back and done actions wrapped to show
 * an advert first.
 */
public final class TripScaffoldContent implements D9.n_2 {
    public final w5.ActivityData model;
    public final D9.a_2 onBack, onDone;
    public final boolean isVisible;
    public final Y_2 state;
    public final ActivityType activityType;

    public TripScaffoldContent(w5.ActivityData model, D9.a_2 onBack, D9.a_2 onDone, boolean isVisible, Y_2 state,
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
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObject;
        int changed = (int) integer;
        androidx.compose.runtime.m_2 skippingComposer;
        // Skips when nothing changed and the composer allows skipping.
        if (((changed & 3) == 2) && (skippingComposer = (androidx.compose.runtime.m_2) composer).B()) {
            skippingComposer.O();
        } else {
            androidx.compose.ui.m_2 modifier = androidx.compose.ui.m_2.a;
            c0 insetsHolder = b0_2.e(composer);
            // Pads the scaffold by the insets held in the holder's k field.
            androidx.compose.ui.p_2 scaffoldModifier = d0.c(modifier,
                    new androidx.compose.foundation.layout.F_2(insetsHolder.k, 16));
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.f_2.b(1646883261,
                    new HistoryContentLambda(state, 1, activityType, isVisible), composer);
            androidx.compose.runtime.m_2 composerImpl = (androidx.compose.runtime.m_2) composer;
            D9.a_2 backAction = this.onBack;
            boolean backChanged = composerImpl.f(backAction);
            // Reads the remembered slot; the empty marker means nothing has been stored yet.
            Object withPush = composerImpl.K();
            Q_2 empty = androidx.compose.runtime.h_2.a;
            // remembered wrappers are recreated when the wrapped action changes
            if (backChanged || withPush == empty) {
                // Kind 11 shows an advert, then runs the back action through kind 13.
                withPush = new NestedAction(11, backAction);
                composerImpl.f0(withPush);
            }
            D9.a_2 onBackAction = (D9.a_2) withPush;
            D9.a_2 doneAction = onDone;
            boolean doneChanged = composerImpl.f(doneAction);
            Object withPop = composerImpl.K();
            // Done is handled the same way: kind 12 shows an advert, then runs through kind 0.
            if (doneChanged || withPop == empty) {
                withPop = new NestedAction(12, doneAction);
                composerImpl.f0(withPop);
            }
            D9.a_2 onDoneAction = (D9.a_2) withPop;
            ActionButtonComposables.ActionButtonScaffold(model, content, scaffoldModifier, null, onBackAction,
                    onDoneAction, null, true, composerImpl, 100663728);
        }
        return q9.u_2.a;
    }
}
