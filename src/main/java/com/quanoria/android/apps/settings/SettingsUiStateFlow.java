/*
 * Cold flow that merges an array of source flows into settings UI state. Each collect starts a
 * combine over the sources, using a TripArrayFactory to make the value array and a fresh
 * SettingsUiStateCombiner configured with the stored context, flags and preferences.
 */
package com.quanoria.android.apps.settings;

import android.content.Context;

import clock.ClockSource;

import com.quanoria.android.apps.sytavia.TripArrayFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class SettingsUiStateFlow implements Flow {
    /**
     * Kept as given; the same array feeds both combineInternal and the array factory.
     */
    public final Flow[] flows;
    public final Context context;
    public final boolean includeLocation;
    public final boolean includeUnits;
    public final ClockSource preferences;
    public final boolean useDefaults;

    public SettingsUiStateFlow(
            Flow[] flows,
            Context context,
            boolean includeLocation,
            boolean includeUnits,
            ClockSource preferences,
            boolean useDefaults
    ) {
        this.flows = flows;
        this.context = context;
        this.includeLocation = includeLocation;
        this.includeUnits = includeUnits;
        this.preferences = preferences;
        this.useDefaults = useDefaults;
    }

    // Combines the latest values of all source flows and emits them to the collector.
    @Override
    public final Object collect(
            FlowCollector collector,
            Continuation continuation) {
        // A new combiner is built on each collect, so every collector gets its own combiner
        // instance; it is given a null continuation here.
        Object obj = CombineKt.combineInternal(this.flows,
                new TripArrayFactory(this.flows, 1),
                new SettingsUiStateCombiner((Continuation) null, this.context, this.includeLocation, this.includeUnits, this.preferences, this.useDefaults),
                collector, continuation);
        // A suspended result is passed straight up so the caller suspends; any other result means
        // combining ended, and Unit is returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
