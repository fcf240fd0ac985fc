/*
 * Function taking a composer and an unused second argument that re-calls one of two composables
 * with values captured at construction, then returns Unit. Ids 0 and 1 call GpsDetailsBottomSheet
 * with expanded, the stored flow cast to StateFlow, and the callback. Any other id, which the
 * modifier constructor sets as 2, calls MainScreenKt.showTripButton with the stored object cast to
 * Modifier. The flow field therefore has to hold the type that the chosen branch casts to.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.quanoria.android.apps.main.MainScreenKt;
import kotlin.Unit;

public final class FlowContentLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    // Holds a state flow for cases 0 and 1, a modifier otherwise
    public final Object flow;
    public final boolean expanded;
    /**
     * Bit 0 is ORed in before the value passes through c_2.e0 on every branch.
     */
    public final int changedFlags;
    public final int caseId;

    /**
     * Fixes the id at 2, so invoke takes the default branch and casts flow back to Modifier.
     */
    public FlowContentLambda(final androidx.compose.ui.Modifier modifier, final Function0 onReset, final boolean expanded, final int changedFlags) {
        this.caseId = 2;
        this.expanded = expanded;
        this.callback = onReset;
        this.flow = modifier;
        this.changedFlags = changedFlags;
    }
    
    /**
     * The id should be 0 or 1 here; any other id sends invoke to the default branch, which casts
     * this StateFlow to Modifier and fails.
     */
    public FlowContentLambda(final boolean expanded, final kotlinx.coroutines.flow.StateFlow flow, final Function0 callback, final int changedFlags, final int caseId) {
        this.caseId = caseId;
        this.expanded = expanded;
        this.callback = callback;
        this.flow = flow;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.caseId) {
            // Cases 0 and 1 run identical code; both ids produce the same call.
            case 0: {
                final int flags = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                final kotlinx.coroutines.flow.StateFlow state = (kotlinx.coroutines.flow.StateFlow) flow;
                final Function0 callback = this.callback;
                GpsDetailsBottomSheetKt.GpsDetailsBottomSheet(expanded, state, callback, (androidx.compose.runtime.Composer) composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int flags2 = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                final kotlinx.coroutines.flow.StateFlow state2 = (kotlinx.coroutines.flow.StateFlow) flow;
                final Function0 callback2 = this.callback;
                GpsDetailsBottomSheetKt.GpsDetailsBottomSheet(expanded, state2, callback2, (androidx.compose.runtime.Composer) composer, flags2);
                return Unit.INSTANCE;
            }
            default: {
                final int flags3 = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                final Function0 callback3 = this.callback;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) flow;
                // The stored boolean becomes showTripButton's last argument rather than its first.
                final boolean populated = this.expanded;
                MainScreenKt.showTripButton(flags3, callback3, (androidx.compose.runtime.Composer) composer, modifier, populated);
                return Unit.INSTANCE;
            }
        }
    }
}
