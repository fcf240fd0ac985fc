/*
 * Forwards the value currently held in a Compose MutableState to a callback, with the variant
 * choosing the value type and whether the state is cleared.
 */
package com.quanoria.android.apps.activities;

import uistate.ActivityUiState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueForwardAction implements Function0<Object> {
    public final int variant;
    public final Function1 onValue;
    public final MutableState state;

    /**
     * Shorthand for variant 0, with the state given before the callback.
     */
    public ValueForwardAction(MutableState state, Function1 onValue) {
        this.variant = 0;
        this.state = state;
        this.onValue = onValue;
    }

    public ValueForwardAction(Function1 onValue, MutableState state, int variant) {
        this.variant = variant;
        this.onValue = onValue;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ActivityUiState activityUiState = (ActivityUiState) this.state.getValue();
                // Variant 0 skips the callback when the state is empty and leaves the state
                // unchanged.
                if (activityUiState != null) {
                    this.onValue.invoke(activityUiState);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState state = this.state;
                ActivityUiState activityUiState2 = (ActivityUiState) state.getValue();
                if (activityUiState2 != null) {
                    this.onValue.invoke(activityUiState2);
                }
                // Cleared even when nothing was forwarded, so a second call after this one does
                // nothing.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default:
                // Other variants pass the String through without a null check, so the callback can
                // receive null.
                this.onValue.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
        }
    }
}
