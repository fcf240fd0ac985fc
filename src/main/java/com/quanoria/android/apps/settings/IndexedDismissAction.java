/*
 * Adapts onDismiss into a Function0: invoke calls it once and returns kotlin.Unit.INSTANCE, and
 * the stored index has no effect on what runs.
 */
package com.quanoria.android.apps.settings;

import kotlin.Unit;

/**
 * Runs the wrapped action; every index behaves the same.
 */
public final class IndexedDismissAction implements kotlin.jvm.functions.Function0<Object> {
    public final int index;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public IndexedDismissAction(int index, kotlin.jvm.functions.Function0 onDismiss) {
        this.index = index;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {

        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
