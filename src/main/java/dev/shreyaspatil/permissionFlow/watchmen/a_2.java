package dev.shreyaspatil.permissionFlow.watchmen;

import dev.shreyaspatil.permissionFlow.d_2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class a_2 {
    public final MutableStateFlow a;
    public final StateFlow b;

    public a_2(d_2 d_) {
        // a is built from d_ by j_2.c; b wraps that same a, so both reflect one source.
        a = StateFlowKt.MutableStateFlow(d_);
        b = new StateFlow(a);
    }
}
