/*
 * A Flow adapter that collects upstream through one of three wrapping collectors chosen by
 * caseIndex, each given the downstream collector: 0 uses AllTripsFlowMapper, 1 uses
 * TripsListMapper, and any other value uses TripWithDetailsFlowMapper. As elsewhere,
 * COROUTINE_SUSPENDED is passed back and any other result becomes Unit.
 */
package com.quanoria.android.apps.datatrip;

import kotlin.Unit;

import com.quanoria.android.apps.datamap.MapRoomFlowRouter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TripRoutingFlow implements Flow {

    public final Flow upstream;

    public TripRoutingFlow(int i, Flow upstream) {
        this.caseIndex = i;
        this.upstream = upstream;

    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                Object collect = ((kotlinx.coroutines.flow.Flow) upstream).collect(new AllTripsFlowMapper(collector), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = ((kotlinx.coroutines.flow.Flow) upstream).collect(new TripsListMapper(collector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                // This branch casts upstream to MapRoomFlowRouter, so for indices other than 0 and
                // 1 the constructor must be given one, or collect throws ClassCastException.
                Object collect3 = ((MapRoomFlowRouter) upstream).collect(new TripWithDetailsFlowMapper(collector), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }

    public final int caseIndex;
}
