package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

import java.util.List;

// Restart lambda of a composable; the variant picks which content function is invoked again.
public final class TalvaRiaListLambda implements D9.n_2 {
    public final boolean enabled;

    public final p_2 modifier;

    public final int variant;

    public final int changedFlags;

    public final D9.o_2 state;

    public final List entries;

    public final D9.a_2 onAction;

    /**
     * The entries list is stored as passed, with no copy made here.
     */
    public TalvaRiaListLambda(boolean enabled, List entries, D9.o_2 state, D9.a_2 onAction, p_2 modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.entries = entries;
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.u_2 unit = q9.u_2.a;
        // Every variant calls SelectionList with the same arguments, so the variant value has no
        // effect on what runs.
        switch (this.variant) {
            case 0: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set so the restarted SelectionList is forced to recompose instead of
                // being skipped.
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.SelectionList(this.enabled, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            default: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.SelectionList(this.enabled, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
        }
    }
}
