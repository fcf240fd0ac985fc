/*
 * One class serves three different composables by storing loosely typed fields and casting them
 * per variant. Variants 0 and 1 take an ActivityData model, a TopAppBarColors option and three
 * no-argument callbacks. They differ only in payload: an ArrayList of items for
 * renderActivityItems, or a composable lambda for renderActivityLambda. Variant 2, always set by
 * the first constructor, passes the UI model, one-argument callbacks and a two-argument option to
 * EngineAndEmojiSection. Each branch casts fields to the types its variant expects, so an instance
 * must be built with the constructor and arguments that match its variant.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import app.talvaria.ui.TalvaRiaUI;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import model.ActivityData;

import java.util.ArrayList;

public final class SwitchableContentLambda implements Function2<Object, Object, Object> {
    // Selects which composable this instance renders.
    public final int variant;
    /**
     * Holds an ActivityData for variants 0 and 1 and the UI model for variant 2. invoke casts it
     * without a type check.
     */
    public final Object model;
    public final boolean enabled;
    /**
     * An ArrayList for variant 0, a ComposableLambdaImpl for variant 1, and a Function1 for
     * variant 2.
     */
    public final Object payload;
    /**
     * A TopAppBarColors for variants 0 and 1 and a Function2 for variant 2.
     */
    public final Object option;
    /**
     * The three callbacks are declared as the common Function supertype so that both Function0 and
     * Function1 values fit; each branch casts them back.
     */
    public final Function primaryCallback;
    public final Function secondaryCallback;
    public final Function tertiaryCallback;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * Always yields variant 2, whose branch calls EngineAndEmojiSection with every captured field.
     */
    public SwitchableContentLambda(TalvaRiaUI talvaRiaUI, boolean enabled, Function1 payload, Function2 option, Function1 primaryCallback, Function1 secondaryCallback, Function1 tertiaryCallback, androidx.compose.ui.Modifier modifier, int changed) {
        this.variant = 2;
        this.model = talvaRiaUI;
        this.enabled = enabled;
        this.payload = payload;
        this.option = option;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.tertiaryCallback = tertiaryCallback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int updatedChanged = c_2.e0(changed | 1);
                // A variant-0 instance must have been built with an ArrayList payload, or this
                // cast throws ClassCastException.
                ArrayList items = (ArrayList) this.payload;
                Function0 tertiaryAction = (Function0) this.tertiaryCallback;
                boolean enabled = this.enabled;
                ActionButtonComposables.renderActivityItems((ActivityData) model, items, this.modifier, (TopAppBarColors) option, (Function0) primaryCallback, (Function0) secondaryCallback, tertiaryAction, enabled, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int updatedChanged = c_2.e0(changed | 1);
                // The variant-1 counterpart: here the payload must be the composable lambda passed
                // to renderActivityLambda.
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.payload;
                Function0 tertiaryAction = (Function0) this.tertiaryCallback;
                boolean enabled = this.enabled;
                ActionButtonComposables.renderActivityLambda((ActivityData) model, content, this.modifier, (TopAppBarColors) option, (Function0) primaryCallback, (Function0) secondaryCallback, tertiaryAction, enabled, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int updatedChanged = c_2.e0(changed | 1);
                Function1 tertiaryAction = (Function1) this.tertiaryCallback;
                androidx.compose.ui.Modifier modifier = this.modifier;
                // This is the only branch that forwards payload, option and all three callbacks as
                // one- or two-argument functions. Like the other branches, it sets the low bit of
                // changed and passes it through c_2.e0.
                com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt.EngineAndEmojiSection((TalvaRiaUI) model, this.enabled, (Function1) this.payload, (Function2) option, (Function1) primaryCallback, (Function1) secondaryCallback, tertiaryAction, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Callers pass variant 0 with an ArrayList payload or variant 1 with a composable lambda
     * payload, because invoke casts payload to the matching type.
     */
    public SwitchableContentLambda(ActivityData activityData, Object payload, androidx.compose.ui.Modifier modifier, TopAppBarColors option, Function0 primaryCallback, Function0 secondaryCallback, Function0 tertiaryCallback, boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.model = activityData;
        this.payload = payload;
        this.modifier = modifier;
        this.option = option;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.tertiaryCallback = tertiaryCallback;
        this.enabled = enabled;
        this.changed = changed;
    }
}
