package com.quanoria.android.apps.activities;

import activitystate.ActivityFilterState;
import androidx.compose.runtime.MutableState;
import callbacks.ActionCallback;
import callbacks.ValueCallback;
import lang.UnitResult;

/**
 * Reads the current state value, hands it to onResult and then calls onDone, in that order, so the
 * value is delivered before the done step runs.
 */
public final class StateCollector implements ActionCallback {
    public final int variant;
    public final ValueCallback onResult;
    public final ActionCallback onDone;
    public final MutableState state;

    public StateCollector(ValueCallback onResult, ActionCallback onDone, MutableState state, int variant) {
        this.variant = variant;
        this.onResult = onResult;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variant 0 expects the state to hold an ActivityFilterState; any other variant expects a
        // String, and a mismatched value throws ClassCastException.
        switch (this.variant) {
            case 0:
                this.onResult.invoke((ActivityFilterState) this.state.getValue());
                this.onDone.invoke();
                return UnitResult.INSTANCE;
            default:
                this.onResult.invoke((String) this.state.getValue());
                this.onDone.invoke();
                return UnitResult.INSTANCE;
        }
    }
}
