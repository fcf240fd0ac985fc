package com.quanoria.android.apps.map;

import core.Unit;

import functions.ActionCallback;

/**
 * Every kind just calls the wrapped callback. Kind has no effect on behaviour.
 */
public final class InvokeAction implements ActionCallback {

    public final int kind;
    public final ActionCallback component1;

    public InvokeAction(int kind, ActionCallback component1) {
        this.kind = kind;
        this.component1 = component1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                component1.invoke();
                return Unit.INSTANCE;
            case 1:
                component1.invoke();
                return Unit.INSTANCE;
            default:
                component1.invoke();
                return Unit.INSTANCE;
        }
    }
}
