/*
 * Restarts TextSelectionList with the title, entries list, callbacks, enabled flag and modifier
 * kept from the first call. Each restart passes the same captured objects again, so a list changed
 * in place between runs is seen as it is. Every variant reaches the same composable.
 */
package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

// Restart lambda of a composable; the variant picks which content function is invoked again.
public final class TalvaRiaTripListLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;

    public final List entries;

    public final Modifier modifier;

    public final kotlin.jvm.functions.Function1 state;

    public final int variant;

    public final String title;

    public final kotlin.jvm.functions.Function0 onAction;

    /**
     * Original change mask; it is not updated, so each restart starts from the same value.
     */
    public final int changedFlags;

    public TalvaRiaTripListLambda(boolean enabled, String title, List entries, kotlin.jvm.functions.Function1 state, kotlin.jvm.functions.Function0 onAction, Modifier modifier, int changedFlags, int variant) {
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
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Case 0 and the default are identical; the variant does not change which composable runs.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored mask, so a stored mask of 4 becomes 5 before it is
                // passed on.
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextSelectionList(this.enabled, this.title, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = c_2.e0(this.changedFlags | 1);
                AdditionalSpeedUnitFlowCollector.TextSelectionList(this.enabled, this.title, this.entries, this.state, this.onAction, this.modifier, composer, updatedFlags);
                return unit;
            }
        }
    }
}
