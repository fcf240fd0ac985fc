/*
 * A Flow that collects its source through a NearbyResortsFilter built from the downstream
 * collector and the latitude and longitude fixed at construction, so every collection uses the
 * same point. A suspended upstream collection is passed back as COROUTINE_SUSPENDED; otherwise
 * Unit is returned.
 */
package com.quanoria.android.apps.datatrip;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TripLocationFlow implements Flow {

    public TripLocationFlow(Flow source, double d, double d2) {
        this.source = source;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = source.collect(new NearbyResortsFilter(collector, this.latitude, this.longitude), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public final Flow source;
    public final double latitude;
    public final double longitude;
}
