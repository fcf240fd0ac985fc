/*
 * Stores a trip id, an activity flag and the helpers a combine needs, then builds the state stream
 * each time the object is collected. It does this by handing its flows, an array factory and a
 * transform to the library's internal combine. Because the fields never change after construction,
 * every collect repeats the same work from the same inputs.
 */
package com.quanoria.android.barometer.talvaria;

import android.content.Context;

import com.quanoria.android.apps.datatrip.TripMarker;
import com.quanoria.android.apps.sytavia.TripArrayFactory;
import app.format.TemperatureFormatter;
import trip.TripWithData;

import java.util.UUID;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Combines the given flows into the boat log UI state of the current trip.
public final class CurrentTripTalvaRiaFlow implements kotlinx.coroutines.flow.Flow {
    public final Context context;

    public final kotlinx.coroutines.flow.Flow[] flows;

    public final UUID tripId;

    public final TemperatureFormatter repository;

    public final TripMarker tripDataSource;

    /**
     * Passed unchanged into the transform on every collect; nothing in this class reads it.
     */
    public final boolean isActive;

    public final TripWithData transform;

    public CurrentTripTalvaRiaFlow(kotlinx.coroutines.flow.Flow[] flows, TripWithData transform, Context context, TemperatureFormatter repository, boolean isActive, TripMarker tripDataSource, UUID tripId) {
        this.flows = flows;
        this.transform = transform;
        this.context = context;
        this.repository = repository;
        this.isActive = isActive;
        this.tripDataSource = tripDataSource;
        this.tripId = tripId;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Values start to reach the collector only after every listed flow has emitted at least
        // once. Each later emission from any flow triggers the transform again with the newest
        // value of each flow.
        Object result = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector, this.flows, new TripArrayFactory(this.flows, 2), new TalvaRiaViewModelKt$currentTripTalvaRiaUiStateStream$$inlined$combine$1$3(null, this.transform, this.context, this.repository, this.isActive, this.tripDataSource, this.tripId), continuation);
        // Follows the suspend-function contract: return the suspension marker as is, or Unit once
        // the combine has completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
