/*
 * Restarts the SelectionList composable with the enabled flag, entries list, callbacks and
 * modifier stored at the first call. Branch 0 and the default branch run identical code, so any
 * variant value gives the same result.
 */
package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

// Restart lambda of a composable; the variant picks which content function is invoked again.
public final class TalvaRiaListLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;

    public final Modifier modifier;

    public final int variant;

    public final int changedFlags;

    /**
     * A three-argument callback forwarded unchanged to SelectionList.
     */
    public final kotlin.jvm.functions.Function3 state;

    public final List entries;

    public final kotlin.jvm.functions.Function0 onAction;

    public TalvaRiaListLambda(boolean enabled, List entries, kotlin.jvm.functions.Function3 state, kotlin.jvm.functions.Function0 onAction, Modifier modifier, int changedFlags, int variant) {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches call SelectionList with the same arguments, so any variant value gives the
        // same behavior.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The saved change mask with bit 0 set is computed again on every restart; it
                // comes from changedFlags, not from the incoming integer.
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.SelectionList(this.enabled, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.SelectionList(this.enabled, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
        }
    }
}
