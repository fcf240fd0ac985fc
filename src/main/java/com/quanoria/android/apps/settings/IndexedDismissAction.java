package com.quanoria.android.apps.settings;

import lang.Unit2;

/**
 * Runs the wrapped action; every index behaves the same.
 */
public final class IndexedDismissAction implements functions.ActionCallback {
    public final int index;
    public final functions.ActionCallback onDismiss;

    public IndexedDismissAction(int index, functions.ActionCallback onDismiss) {
        this.index = index;
        this.onDismiss = onDismiss;
    }

    /**
     * The index is stored but never read, so every instance only forwards to onDismiss.
     */
    @Override
    public Object invoke() {

        onDismiss.invoke();
        return Unit2.INSTANCE;
    }
}
