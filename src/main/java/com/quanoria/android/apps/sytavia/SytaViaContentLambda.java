/*
 * Function2 capturing all arguments of a TripControls call so that the call can be repeated with a
 * later Composer. Ten stored values, then the composer and one flags word, are forwarded. The
 * order in the call must match TripControls' parameters, because several adjacent ones share the
 * Function0 type and a swap would still compile.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.tracker.coremodel.trip.TripState;
import history.HistoryData;

// Restart callback that recomposes TripControls with the captured arguments.
public final class SytaViaContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TripState tripState;
    public final Function0 onSave;
    public final Function0 onDiscard;
    public final Function0 onEdit;
    public final Function0 onRefresh;
    public final Function0 onDismiss;
    /**
     * onStart and onStop are HistoryData objects rather than Function0, and they are passed
     * through without being invoked here.
     */
    public final HistoryData onStart;
    public final HistoryData onStop;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isExpanded;
    /**
     * Single flags word; bit 0 is set before it goes through c_2.e0, so 0 becomes 1.
     */
    public final int flags;

    public SytaViaContentLambda(TripState tripState, Function0 onSave, Function0 onDiscard, Function0 onEdit, Function0 onRefresh, Function0 onDismiss, HistoryData onStart, HistoryData onStop, androidx.compose.ui.Modifier modifier, boolean isExpanded, int flags) {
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
        // p0 must be a Composer and changed must be an Integer, or a ClassCastException follows,
        // though the value of changed is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) changed).getClass();
        int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
        HistoryData onStart = this.onStart;
        HistoryData onStop = this.onStop;
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean isExpanded = this.isExpanded;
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
        return Unit.INSTANCE;
    }
}
