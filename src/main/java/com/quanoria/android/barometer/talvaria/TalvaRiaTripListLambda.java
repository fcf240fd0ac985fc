package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

import java.util.List;

// Restart lambda of a composable; the variant picks which content function is invoked again.
public final class TalvaRiaTripListLambda implements D9.n_2 {
    public final boolean enabled;

    public final List entries;

    public final p_2 modifier;

    public final D9.k_2 state;

    public final int variant;

    public final String title;

    public final D9.a_2 onAction;

    public final int changedFlags;

    /**
     * The arguments are stored unchanged so a restart rebuilds the call exactly.
     */
    public TalvaRiaTripListLambda(boolean enabled, String title, List entries, D9.k_2 state, D9.a_2 onAction, p_2 modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.title = title;
        this.entries = entries;
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.u_2 unit = q9.u_2.a;
        // Variant 0 and every other value both call TextSelectionList with the same arguments.
        switch (this.variant) {
            case 0: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the flags is set so the restarted TextSelectionList recomposes rather
                // than skipping.
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextSelectionList(this.enabled, this.title, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            default: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextSelectionList(this.enabled, this.title, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
        }
    }
}
