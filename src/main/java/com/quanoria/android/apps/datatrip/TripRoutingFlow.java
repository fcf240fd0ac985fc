package com.quanoria.android.apps.datatrip;

import base.Unit2;

import com.quanoria.android.apps.datamap.MapRoomFlowRouter;

import coroutine.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * caseIndex 0 and 1 require a kotlinx internal j_2 upstream, and any other value requires a
 * MapRoomFlowRouter; a mismatch throws ClassCastException when collection starts.
 */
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
                Object collect = ((kotlinx.coroutines.flow.internal.j_2) upstream).collect(new AllTripsFlowMapper(collector), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit2.value;
            case 1:
                Object collect2 = ((kotlinx.coroutines.flow.internal.j_2) upstream).collect(new TripsListMapper(collector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit2.value;
            default:
                Object collect3 = ((MapRoomFlowRouter) upstream).collect(new TripWithDetailsFlowMapper(collector), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit2.value;
        }
    }

    public final int caseIndex;
}
