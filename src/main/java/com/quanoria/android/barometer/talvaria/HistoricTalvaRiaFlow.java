/*
 * For a given trip id, combines its flows on each collect by passing them, with an array factory
 * and a newly made transform, to the library's internal combine. No state is kept between
 * collections.
 */
package com.quanoria.android.barometer.talvaria;

import android.content.Context;

import com.quanoria.android.apps.sytavia.TripArrayFactory;
import app.format.TemperatureFormatter;

import java.util.UUID;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Combines the given flows into the boat log UI state of a past trip.
public final class HistoricTalvaRiaFlow implements kotlinx.coroutines.flow.Flow {
    public final Context context;

    public final kotlinx.coroutines.flow.Flow[] flows;

    public final UUID tripId;

    public final TemperatureFormatter repository;

    /**
     * All four arguments are stored as they are; tripId is only forwarded to the transform.
     */
    public HistoricTalvaRiaFlow(kotlinx.coroutines.flow.Flow[] flows, UUID tripId, Context context, TemperatureFormatter repository) {
        this.flows = flows;
        this.tripId = tripId;
        this.context = context;
        this.repository = repository;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // The transform is created inside collect rather than once, so concurrent collectors each
        // get their own instance.
        Object result = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector, this.flows, new TripArrayFactory(this.flows, 4), new TalvaRiaViewModelKt$historicTalvaRiaUiStateStream$$inlined$combine$1$3(null, this.tripId, this.context, this.repository), continuation);
        // Propagating the marker is what lets the caller suspend; any other result means the
        // combine has finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
