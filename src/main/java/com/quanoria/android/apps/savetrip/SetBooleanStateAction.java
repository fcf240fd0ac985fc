package com.quanoria.android.apps.savetrip;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Sets a boolean state to {@code true} or {@code false} depending on {@link #kind}.
 */
public final class SetBooleanStateAction implements Function0<java.lang.Object> {
    /**
     * The state whose value is set on each invocation.
     */
    public final MutableState state;

    public final int kind;

public SetBooleanStateAction(final int i, final MutableState state) {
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
            return Unit.INSTANCE;
        }
        case 1:
        case 2: {
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        default: {
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
}
