/*
 * Re-runs one of two text input composables with the exact arguments captured at the first call,
 * when Compose restarts that scope. The object is built with a variant number, and its invoke
 * receives the Composer and an integer. Variants 1 and 2 re-enter TextInputField, while 0 and
 * every other value re-enter TextInputRow.
 */
package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Restart lambda of a composable; the variant picks which content function is invoked again.
public final class TalvaRiaContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Change bit mask from the original call; it is reused as is on every restart and is never
     * recomputed.
     */
    public final int changedFlags;

    public final Modifier modifier;

    public final boolean enabled;

    public final int variant;

    public final kotlin.jvm.functions.Function1 state;

    public final String title;

    public final kotlin.jvm.functions.Function0 onAction;

    public TalvaRiaContentLambda(boolean enabled, String title, kotlin.jvm.functions.Function1 state, kotlin.jvm.functions.Function0 onAction, Modifier modifier, int changedFlags, int variant) {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only 1 and 2 select TextInputField. Any unknown variant falls through to TextInputRow,
        // so a new target composable needs its own case here.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored mask is forced on before the mask is handed on. Every branch
                // builds the flag word the same way.
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputRow(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputField(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputField(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextInputRow(this.enabled, this.title, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
        }
    }
}
