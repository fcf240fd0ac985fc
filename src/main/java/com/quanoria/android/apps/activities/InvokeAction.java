/*
 * Zero-argument callback that defers a one-argument call: when invoked, it passes the captured
 * ActivityUiState to the captured Function1 and returns Unit.
 */
package com.quanoria.android.apps.activities;

import uistate.ActivityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeAction implements Function0 {
    public final ActivityUiState $argument;
    public final Function1 $action;
    public final int $r8$classId;

    public InvokeAction(Function1 action, ActivityUiState argument, int classId) {
        this.$r8$classId = classId;
        this.$action = action;
        this.$argument = argument;
    }

    @Override // Function0
    public final Object invoke() {
        // Both branches run the same call, so the id chosen at construction does not change the
        // result.
        switch (this.$r8$classId) {
            case 0:
                this.$action.invoke(this.$argument);
                return Unit.INSTANCE;
            default:
                this.$action.invoke(this.$argument);
                return Unit.INSTANCE;
        }
    }
}
