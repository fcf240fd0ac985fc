package com.quanoria.android.apps.sytavia;

import base.Unit2;
import callbacks.ActionCallback;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import history.HistoryData;

// Restart callback that recomposes TripControls with the captured arguments.
public final class SytaViaContentLambda implements callbacks.BiValueCallback {
    public final TripState tripState;
    public final ActionCallback onSave;
    public final ActionCallback onDiscard;
    public final ActionCallback onEdit;
    public final ActionCallback onRefresh;
    public final ActionCallback onDismiss;
    public final HistoryData onStart;
    public final HistoryData onStop;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isExpanded;
    public final int flags;

    public SytaViaContentLambda(TripState tripState, ActionCallback onSave, ActionCallback onDiscard, ActionCallback onEdit, ActionCallback onRefresh, ActionCallback onDismiss, HistoryData onStart, HistoryData onStop, androidx.compose.ui.Modifier modifier, boolean isExpanded, int flags) {
        this.tripState = tripState;
        this.onSave = onSave;
        this.onDiscard = onDiscard;
        this.onEdit = onEdit;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onStart = onStart;
        this.onStop = onStop;
        this.modifier = modifier;
        this.isExpanded = isExpanded;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) changed).getClass();
        // Bit 1 is forced on in the changed flags before passing them on, so the restarted call is
        // marked as forced.
        int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
        HistoryData onStart = this.onStart;
        HistoryData onStop = this.onStop;
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean isExpanded = this.isExpanded;
        // Argument order must match TripControls exactly; composer and flags go last.
        TripScreenKt.TripControls(
            this.tripState,
            this.onSave,
            this.onDiscard,
            this.onEdit,
            this.onRefresh,
            this.onDismiss,
            onStart,
            onStop,
            modifier,
            isExpanded,
            composer,
            changedFlags
        );
        return Unit2.INSTANCE;
    }
}
