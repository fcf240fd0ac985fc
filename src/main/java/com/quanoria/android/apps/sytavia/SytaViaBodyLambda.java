package com.quanoria.android.apps.sytavia;

import base.Unit2;
import callbacks.ActionCallback;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;

// Restart callback that recomposes SytaViaControls with the captured arguments.
public final class SytaViaBodyLambda implements callbacks.BiValueCallback {
    public final TripState tripState;
    public final ActionCallback onSave;
    public final ActionCallback onDiscard;
    public final ActionCallback onEdit;
    public final ActionCallback onRefresh;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isExpanded;
    public final int flagsA;
    public final int flagsB;

    public SytaViaBodyLambda(TripState tripState, ActionCallback onSave, ActionCallback onDiscard, ActionCallback onEdit, ActionCallback onRefresh, androidx.compose.ui.Modifier modifier, boolean isExpanded, int flagsA, int flagsB) {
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
        // Only flagsA gets bit 1; flagsB is passed through unchanged.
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
        return Unit2.INSTANCE;
    }
}
