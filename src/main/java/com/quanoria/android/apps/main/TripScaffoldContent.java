/*
 * Composable body that builds a status-bar-padded modifier, the activity type button content, and
 * back and done handlers wrapped so an advert is requested before the caller's action runs. It
 * passes all of these to ActionButtonScaffold with the stored ActivityData. The wrappers live in
 * the composer's remembered slots and are rebuilt only when the action they wrap changes.
 */
package com.quanoria.android.apps.main;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.MutableState;

import com.quanoria.android.apps.tracker.coremodel.ActivityType;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

public final class TripScaffoldContent implements kotlin.jvm.functions.Function2 {
    /**
     * These values are captured at construction and read on each composition, so new values need a
     * new instance.
     */
    public final model.ActivityData model;
    public final kotlin.jvm.functions.Function0 onBack, onDone;
    public final boolean isVisible;
    public final MutableState state;
    public final ActivityType activityType;

    public TripScaffoldContent(model.ActivityData model, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onDone, boolean isVisible, MutableState state,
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
        // When the low two flag bits equal 2 and the composer permits skipping, the whole body is
        // skipped and nothing is remembered again.
        if (((changed & 3) == 2) && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // Pads the scaffold by the status bar's insets.
            androidx.compose.ui.Modifier scaffoldModifier = WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
            // The activity type's button (the first commit's HistoryContentLambda mode 1).
            kotlin.jvm.functions.Function2 content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1646883261,
                    true, MainScreenPartsKt.activityTypeButton(state, activityType, isVisible), composer, 54);
            // A Composer that isn't a ComposerImpl makes this cast, and the one above, throw
            // ClassCastException.
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            kotlin.jvm.functions.Function0 backAction = this.onBack;
            boolean backChanged = composerImpl.changed(backAction);
            // rememberedValue reads the next slot in order, so the back wrapper must stay before
            // the done wrapper. Swapping them would give each read the other's stored object.
            Object withPush = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // remembered wrappers are recreated when the wrapped action changes
            if (backChanged || withPush == empty) {
                // Kind 11 asks the ads manager to show an advert and passes a kind-13 wrapper,
                // which runs onBack directly.
                withPush = new NestedAction(11, backAction);
                composerImpl.updateRememberedValue(withPush);
            }
            kotlin.jvm.functions.Function0 onBackAction = (kotlin.jvm.functions.Function0) withPush;
            kotlin.jvm.functions.Function0 doneAction = onDone;
            boolean doneChanged = composerImpl.changed(doneAction);
            Object withPop = composerImpl.rememberedValue();
            if (doneChanged || withPop == empty) {
                // Kind 12 does the same, passing a kind-0 wrapper around onDone.
                withPop = new NestedAction(12, doneAction);
                composerImpl.updateRememberedValue(withPop);
            }
            kotlin.jvm.functions.Function0 onDoneAction = (kotlin.jvm.functions.Function0) withPop;
            ActionButtonComposables.ActionButtonScaffold(model, content, scaffoldModifier, null, onBackAction,
                    onDoneAction, null, true, composerImpl, 100663728);
        }
        return kotlin.Unit.INSTANCE;
    }
}
