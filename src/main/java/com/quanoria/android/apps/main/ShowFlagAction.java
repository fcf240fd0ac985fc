/*
 * Shows an advert and then runs an action and raises a boolean state. Kind 0 takes the shared
 * advert viewer and hands it a kind-1 copy carrying the same action and state. Kind 1, or any
 * nonzero kind, invokes the action and then sets the state to true.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.MutableState;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowFlagAction implements Function0<Object> {

    public final Function0 action;
    public final MutableState flagState;
    // 0 shows the advert first, anything else runs the action and raises the flag.
    public final int kind;

    public ShowFlagAction(Function0 component1, MutableState component2, int kind) {
        this.kind = kind;
        this.action = component1;
        this.flagState = component2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                AdvertViewerImpl viewer = AdvertHelper.adsManager;
                // With no advert manager set, this throws IllegalArgumentException, so neither the
                // action nor the flag write runs.
                if (viewer == null) throw new IllegalArgumentException("Required value was null.");
                // The copy uses kind 1, so running it as the completion does not show a second
                // advert.
                viewer.show(null, null, new ShowFlagAction(this.action, this.flagState, 1));
                return Unit.INSTANCE;
            default:
                // The action runs before the flag write, so an exception from it leaves the state
                // unchanged.
                this.action.invoke();
                Boolean value = true;
                this.flagState.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
