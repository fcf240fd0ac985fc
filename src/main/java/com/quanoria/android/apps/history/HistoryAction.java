package com.quanoria.android.apps.history;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.W_2;

import base.Unit2;
import functions.ActionCallback;
import functions.ValueCallback;

/**
 * No-arg action: kind 0 writes value into int state, kind 1 passes it to a callback; the
 * constructor overload picks the kind.
 */
public final class HistoryAction implements ActionCallback {
    public final int kind;
    public final int value;
    public final Object target;

    public HistoryAction(int value, W_2 target) {
        this.kind = 0;

        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ParcelableSnapshotMutableIntState) (W_2) this.target).i(this.value);
                return Unit2.INSTANCE;
            default: {
                // Boxed because the callback takes an Object.
                Integer boxedValue = this.value;
                ((ValueCallback) this.target).invoke(boxedValue);
                return Unit2.INSTANCE;
            }
        }
    }

    public HistoryAction(ValueCallback target, int value) {
        this.kind = 1;

        this.target = target;
        this.value = value;
    }
}
