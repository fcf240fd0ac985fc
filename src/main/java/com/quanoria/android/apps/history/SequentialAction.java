package com.quanoria.android.apps.history;

import functions.ActionCallback;
import base.Unit2;

/**
 * Runs first then second; an exception in first stops second from running.
 */
public final class SequentialAction implements ActionCallback {
    public final int kind;
    public final ActionCallback first;
    public final ActionCallback second;

    public SequentialAction(ActionCallback first, ActionCallback second, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit2.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit2.INSTANCE;
        }

    }
}
