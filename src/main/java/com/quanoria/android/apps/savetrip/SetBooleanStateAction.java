package com.quanoria.android.apps.savetrip;

import androidx.compose.runtime.Y_2;

import callbacks.ActionCallback;

import unit.Unit2;

/**
 * Sets a boolean state to {@code true} or {@code false} depending on {@link #kind}.
 */
public final class SetBooleanStateAction implements ActionCallback {
    /**
     * The state whose value is set on each invocation.
     */
    public final Y_2 state;

    public final int kind;

public SetBooleanStateAction(final int i, final Y_2 state) {
    super();
    this.kind = i;
    this.state = state;
}

@java.lang.Override
public final java.lang.Object invoke() {
    switch (this.kind) {
        // Kind 0 and any unknown kind set false, while kinds 1 and 2 set true. Every branch
        // returns Unit.
        case 0: {
            this.state.setValue(Boolean.FALSE);
            return Unit2.INSTANCE;
        }
        case 1:
        case 2: {
            this.state.setValue(Boolean.TRUE);
            return Unit2.INSTANCE;
        }
        default: {
            this.state.setValue(Boolean.FALSE);
            return Unit2.INSTANCE;
        }
    }
}
}
