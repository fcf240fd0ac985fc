/*
 * Deferred action that hands a fixed int to a target when invoked. The constructor used sets the
 * kind: (int, MutableIntState) writes the int into the state, and (Function1, int) calls the
 * callback with the boxed int.
 */
package com.quanoria.android.apps.history;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HistoryAction implements Function0<Object> {
    public final int kind;
    public final int value;
    /**
     * A MutableIntState for kind 0 and a Function1 for kind 1; invoke casts according to kind.
     */
    public final Object target;

    public HistoryAction(int value, MutableIntState target) {
        this.kind = 0;

        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // With value 3, kind 0 sets the state to 3, and kind 1 calls the target with Integer 3.
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.target).setIntValue(this.value);
                return Unit.INSTANCE;
            default: {
                Integer boxedValue = this.value;
                ((Function1) this.target).invoke(boxedValue);
                return Unit.INSTANCE;
            }
        }
    }

    public HistoryAction(Function1 target, int value) {
        this.kind = 1;

        this.target = target;
        this.value = value;
    }
}
