/*
 * Function2 holding every argument of one SytaViaControls call so that the call can be replayed
 * with a new Composer. invoke casts p0 to Composer, checks only that changed is an Integer, and
 * forwards the stored values in their original order.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

// Restart callback that recomposes SytaViaControls with the captured arguments.
public final class SytaViaBodyLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TripState tripState;
    public final Function0 onSave;
    public final Function0 onDiscard;
    public final Function0 onEdit;
    public final Function0 onRefresh;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isExpanded;
    /**
     * Changed-flags word for SytaViaControls; invoke ORs in bit 0 before passing it through
     * c_2.e0.
     */
    public final int flagsA;
    /**
     * Second flags word, handed to SytaViaControls exactly as stored.
     */
    public final int flagsB;

    public SytaViaBodyLambda(TripState tripState, Function0 onSave, Function0 onDiscard, Function0 onEdit, Function0 onRefresh, androidx.compose.ui.Modifier modifier, boolean isExpanded, int flagsA, int flagsB) {
        this.tripState = tripState;
        this.onSave = onSave;
        this.onDiscard = onDiscard;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.isExpanded = isExpanded;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) changed).getClass();
        // The value of changed is not used; for a flagsA of 4, the value sent to c_2.e0 is 5.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.flagsA | 1);
        boolean isExpanded = this.isExpanded;
        int flagsB = this.flagsB;
        SytaViaScreenKt.SytaViaControls(
            this.tripState,
            this.onSave,
            this.onDiscard,
            this.onEdit,
            this.onRefresh,
            this.modifier,
            isExpanded,
            composer,
            changedFlags,
            flagsB
        );
        return Unit.INSTANCE;
    }
}
