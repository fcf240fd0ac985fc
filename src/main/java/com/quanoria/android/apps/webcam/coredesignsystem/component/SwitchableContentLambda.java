package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.a1_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import base.Callback;
import base.Unit2;
import app.talvaria.ui.TalvaRiaUI;
import callbacks.ActionCallback;
import callbacks.BiValueCallback;
import callbacks.ValueCallback;
import model.ActivityData;

import java.util.ArrayList;

/**
 * One restart class serving three composables; variant picks the target, and model, payload,
 * option and the callbacks are cast to whatever that target expects.
 */
public final class SwitchableContentLambda implements BiValueCallback {
    // Selects which composable this instance renders.
    public final int variant;
    public final Object model;
    public final boolean enabled;
    public final Object payload;
    public final Object option;
    public final Callback primaryCallback;
    public final Callback secondaryCallback;
    public final Callback tertiaryCallback;
    public final androidx.compose.ui.p_2 modifier;
    public final int changed;

    /**
     * This constructor always sets variant 2, so it always reaches the default branch.
     */
    public SwitchableContentLambda(TalvaRiaUI talvaRiaUI, boolean enabled, ValueCallback payload, BiValueCallback option, ValueCallback primaryCallback, ValueCallback secondaryCallback, ValueCallback tertiaryCallback, androidx.compose.ui.p_2 modifier, int changed) {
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
                i_2 composer = (i_2) composerArg;
                int updatedChanged = c_2.e0(changed | 1);
                // Valid only when the second constructor was given an ArrayList payload; any other
                // type fails this cast with a ClassCastException.
                ArrayList items = (ArrayList) this.payload;
                ActionCallback tertiaryAction = (ActionCallback) this.tertiaryCallback;
                boolean enabled = this.enabled;
                ActionButtonComposables.renderActivityItems((ActivityData) model, items, this.modifier, (a1_2) option, (ActionCallback) primaryCallback, (ActionCallback) secondaryCallback, tertiaryAction, enabled, composer, updatedChanged);
                return Unit2.INSTANCE;
            }
            case 1: {
                i_2 composer = (i_2) composerArg;
                int updatedChanged = c_2.e0(changed | 1);
                // Variant 1 expects the payload to be a composable lambda; the caller must pair
                // this variant number with that payload type.
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.payload;
                ActionCallback tertiaryAction = (ActionCallback) this.tertiaryCallback;
                boolean enabled = this.enabled;
                ActionButtonComposables.renderActivityLambda((ActivityData) model, content, this.modifier, (a1_2) option, (ActionCallback) primaryCallback, (ActionCallback) secondaryCallback, tertiaryAction, enabled, composer, updatedChanged);
                return Unit2.INSTANCE;
            }
            default: {
                i_2 composer = (i_2) composerArg;
                int updatedChanged = c_2.e0(changed | 1);
                ValueCallback tertiaryAction = (ValueCallback) this.tertiaryCallback;
                androidx.compose.ui.p_2 modifier = this.modifier;
                com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt.EngineAndEmojiSection((TalvaRiaUI) model, this.enabled, (ValueCallback) this.payload, (BiValueCallback) option, (ValueCallback) primaryCallback, (ValueCallback) secondaryCallback, tertiaryAction, modifier, composer, updatedChanged);
                return Unit2.INSTANCE;
            }
        }
    }

    /**
     * Caller-chosen variant; it must be 0 or 1 and match the payload type, because any other value
     * falls into the boat-log branch and the casts there would fail.
     */
    public SwitchableContentLambda(ActivityData activityData, Object payload, androidx.compose.ui.p_2 modifier, a1_2 option, ActionCallback primaryCallback, ActionCallback secondaryCallback, ActionCallback tertiaryCallback, boolean enabled, int changed, int variant) {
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
