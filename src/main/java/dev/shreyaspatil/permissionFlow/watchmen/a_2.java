/*
 * Holds a PermissionState in a MutableStateFlow seeded by the constructor: writers update a, while
 * b is a read-only StateFlow view that emits the same values.
 */
package dev.shreyaspatil.permissionFlow.watchmen;

import dev.shreyaspatil.permissionFlow.PermissionState;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

public final class a_2 {
    public final MutableStateFlow a;
    public final StateFlow b;

    public a_2(PermissionState d_) {
        a = StateFlowKt.MutableStateFlow(d_);
        b = FlowKt.asStateFlow(a);
    }
}
