/*
 * Callback that pairs a Function0 with a Boolean MutableState; kind 1 defers the work by handing
 * the ad manager a kind-2 copy that shares the same action and state.
 */
package com.quanoria.android.apps.sytavia;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

// Runs the action and updates the flag; kind 1 first shows an ad and continues afterwards.
public final class DisplayFlagAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState flagState;
    public final int kind;

    public DisplayFlagAction(kotlin.jvm.functions.Function0 action, MutableState flagState, int kind) {
        this.kind = kind;
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 clears the flag before running the action, so the state is already false
            // while the action runs.
            case 0: {
                flagState.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                // With no ad manager this throws IllegalArgumentException, and neither the flag
                // nor the action is touched.
                if (adsManager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // When showAd invokes this copy, its default branch runs the action first and then
                // sets the flag to true.
                adsManager.showAd(null, null, new DisplayFlagAction(action, flagState, 2));
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                Boolean flag = Boolean.TRUE;
                flagState.setValue(flag);
                return Unit.INSTANCE;
            }
        }
    }
}
