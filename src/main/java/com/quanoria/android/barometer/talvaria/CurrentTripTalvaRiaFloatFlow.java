/*
 * Keeps the inputs that one combine call captured and, on each collect, hands the source flows and
 * a newly built transform to the coroutines library's internal combine routine. Every field is
 * final and set once in the constructor. The same instance can therefore be collected many times,
 * and each collection runs its own combine.
 */
package com.quanoria.android.barometer.talvaria;

import android.content.Context;

import com.quanoria.android.apps.datatrip.TripMarker;
import com.quanoria.android.apps.sytavia.TripArrayFactory;
import app.format.TemperatureFormatter;
import trip.TripWithData;
import weather.WeatherConditions;

import java.util.UUID;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Combines the given flows into the boat log UI state of the current trip.
public final class CurrentTripTalvaRiaFloatFlow implements kotlinx.coroutines.flow.Flow {
    public final Context context;

    public final TripMarker tripDataSource;

    public final kotlinx.coroutines.flow.Flow[] flows;

    public final TemperatureFormatter repository;

    public final TripWithData transform;

    public final UUID tripId;

    public final WeatherConditions unitConverter;

    public final Float speed;

    /**
     * The constructor only stores its arguments; nothing is checked or copied here.
     */
    public CurrentTripTalvaRiaFloatFlow(kotlinx.coroutines.flow.Flow[] flows, Context context, TemperatureFormatter repository, UUID tripId, TripWithData transform, Float speed, WeatherConditions unitConverter, TripMarker tripDataSource) {
        this.flows = flows;
        this.context = context;
        this.repository = repository;
        this.tripId = tripId;
        this.transform = transform;
        this.speed = speed;
        this.unitConverter = unitConverter;
        this.tripDataSource = tripDataSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // combineInternal waits until each flow in the array has emitted once. After that, every
        // new emission passes the latest values to the transform, which emits to the collector. A
        // new transform is made per collect so that collections share no state.
        Object result = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector, this.flows, new TripArrayFactory(this.flows, 3), new TalvaRiaViewModelKt$currentTripTalvaRiaUiStateStream$$inlined$combine$2$3(null, this.context, this.repository, this.tripId, this.transform, this.speed, this.unitConverter, null, this.tripDataSource), continuation);
        // A suspended call must return the marker unchanged so the caller is resumed later; only a
        // finished combine produces Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
