/*
 * Commits a value held in Compose state: invoke reads the state's current value, hands it to
 * onResult, then calls onDone, in that order.
 */
package com.quanoria.android.apps.activities;

import model.ActivityFilterState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateCollector implements Function0<Object> {
    public final int variant;
    public final Function1 onResult;
    public final Function0 onDone;
    public final MutableState state;

    public StateCollector(Function1 onResult, Function0 onDone, MutableState state, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onResult.invoke((ActivityFilterState) this.state.getValue());
                this.onDone.invoke();
                return Unit.INSTANCE;
            // Every variant except 0 casts the value to String; a value of another type throws
            // ClassCastException before either callback runs.
            default:
                this.onResult.invoke((String) this.state.getValue());
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
