package com.quanoria.android.apps.sytavia;

import callbacks.ActionCallback;
import callbacks.BiValueCallback;
import com.quanoria.android.apps.main.MainScreenKt;
import util.Unit2;

/**
 * Restart callback that re-invokes a composable with the arguments it captured. caseId picks the
 * target, and each case casts flow to the type that target expects.
 */
public final class FlowContentLambda implements BiValueCallback {
    public final ActionCallback callback;
    // Holds a state flow for cases 0 and 1, a modifier otherwise
    public final Object flow;
    public final boolean expanded;
    public final int changedFlags;
    public final int caseId;

    /**
     * Modifier form. caseId is fixed at 2, so invoke falls to the default branch and casts flow to
     * a modifier.
     */
    public FlowContentLambda(final androidx.compose.ui.p_2 modifier, final ActionCallback onReset, final boolean expanded, final int changedFlags) {
        this.caseId = 2;
        this.expanded = expanded;
        this.callback = onReset;
        this.flow = modifier;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Flow form. caseId should be 0 or 1, because any other value makes invoke cast this state
     * flow to a modifier and fail.
     */
    public FlowContentLambda(final boolean expanded, final kotlinx.coroutines.flow.Y_2 flow, final ActionCallback callback, final int changedFlags, final int caseId) {
        this.caseId = caseId;
        this.expanded = expanded;
        this.callback = callback;
        this.flow = flow;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.caseId) {
            case 0: {
                // Setting bit 0 of the captured flags before e0 marks the call as forced, so the
                // re-run body is not skipped.
                final int flags = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                final kotlinx.coroutines.flow.Y_2 state = (kotlinx.coroutines.flow.Y_2) flow;
                final ActionCallback callback = this.callback;
                GpsDetailsBottomSheetKt.GpsDetailsBottomSheet(expanded, state, callback, (androidx.compose.runtime.i_2) composer, flags);
                return Unit2.INSTANCE;
            }
            case 1: {
                final int flags2 = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                final kotlinx.coroutines.flow.Y_2 state2 = (kotlinx.coroutines.flow.Y_2) flow;
                final ActionCallback callback2 = this.callback;
                GpsDetailsBottomSheetKt.GpsDetailsBottomSheet(expanded, state2, callback2, (androidx.compose.runtime.i_2) composer, flags2);
                return Unit2.INSTANCE;
            }
            default: {
                // Cases 0 and 1 pass expanded as the first argument. Here the same field is passed
                // last, as populated.
                final int flags3 = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                final ActionCallback callback3 = this.callback;
                final androidx.compose.ui.p_2 modifier = (androidx.compose.ui.p_2) flow;
                final boolean populated = this.expanded;
                MainScreenKt.showTripButton(flags3, callback3, (androidx.compose.runtime.i_2) composer, modifier, populated);
                return Unit2.INSTANCE;
            }
        }
    }
}
