package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.ui.p_2;

// Restart lambda of a composable; the variant picks which content function is invoked again.
public final class TalvaRiaContentLambda implements D9.n_2 {
    public final int changedFlags;

    public final p_2 modifier;

    public final boolean enabled;

    public final int variant;

    public final D9.k_2 state;

    public final String title;

    public final D9.a_2 onAction;

    /**
     * Every value is kept as given, so a restart replays exactly the arguments of the first call.
     */
    public TalvaRiaContentLambda(boolean enabled, String title, D9.k_2 state, D9.a_2 onAction, p_2 modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.title = title;
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q9.u_2 unit = q9.u_2.a;
        // Variants 0 and any unknown value call TextInputRow, while 1 and 2 call TextInputField;
        // both receive the same arguments in the same order.
        switch (this.variant) {
            case 0: {
                // The second argument is unboxed only to check that it is an Integer; its value is
                // not used.
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the changed flags before passing them on forces the restarted
                // call to recompose rather than skip; the shown code does this in every branch.
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputRow(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            case 1: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputField(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            case 2: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputField(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            default: {
                i_2 composer = (i_2) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputRow(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
        }
    }
}
