/*
 * A Flow whose collect runs the upstream flow into one of two wrapping collectors, each built from
 * the downstream collector and the LocationRepositoryImpl passed in: selector 0 picks
 * LocationSourceFilter and any other value picks NmeaLocationParser. A new wrapper is made on
 * every collect call.
 */
package com.quanoria.android.apps.corelocation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationFlowTransformer implements Flow {

    public final Flow upstream;
    public final LocationRepositoryImpl transform;

    public LocationFlowTransformer(Flow upstream, LocationRepositoryImpl transform, int i) {
        this.selector = i;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (selector) {
            case 0:
                Object collect = upstream.collect(new LocationSourceFilter(collector, this.transform), continuation);
                // Passing COROUTINE_SUSPENDED back lets the caller suspend until upstream
                // finishes; any other upstream result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                Object collect2 = upstream.collect(new NmeaLocationParser(collector, this.transform), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }

    public final int selector;
}
