/*
 * Wraps one Function0, calls it when invoked, and returns Unit instead of the callback's own
 * result. MapLayerContent creates it with kind 0 as a remembered click callback.
 */
package com.quanoria.android.apps.map;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0<Object> {

    /**
     * Kind is switched on, but 0, 1 and every other value run the identical call, so it does not
     * change behaviour.
     */
    public final int kind;
    public final Function0 component1;

    public InvokeAction(int kind, Function0 component1) {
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
