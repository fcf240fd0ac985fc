/*
 * A Flow adapter that, on each collect, runs the upstream flow into one wrapping collector chosen
 * by selector and built around the downstream collector, so upstream emits into the wrapper rather
 * than straight to the caller. Nothing is cached between calls: every collect creates a new
 * wrapper and starts a new collection of upstream.
 */
package com.quanoria.android.apps.datamap;

import kotlin.Unit;

import com.quanoria.android.apps.roomtrip.TalvaRiaMapFlowCollector;
import com.quanoria.android.apps.roomtrip.ParkResortsFlowCollector;
import com.quanoria.android.apps.roomtrip.QuickRidesFlowMapper;
import com.quanoria.android.apps.roomtrip.TripPointsDistinctMapper;
import com.quanoria.android.apps.roomtrip.TripsCountMapper;
import com.quanoria.android.apps.roomtrip.TripFlowMapper;
import com.quanoria.android.apps.roomtrip.WaypointsForTripMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MapRoomFlowRouter implements Flow {

    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * The selector is fixed for the life of the instance; the caller chooses the mapping by the
     * number it passes here.
     */
    public MapRoomFlowRouter(kotlinx.coroutines.flow.Flow upstream, int i) {
        this.selector = i;
        this.upstream = upstream;

    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // 0 is OfflineMapsFlowCollector, 1 to 6 are the roomtrip collectors and mappers in the
        // order they are imported, and every other value, negative ones included, reaches
        // WaypointsForTripMapper.
        switch (selector) {
            case 0:
                Object collect = upstream.collect(new OfflineMapsFlowCollector(collector), continuation);
                // Propagating COROUTINE_SUSPENDED lets the caller suspend until upstream
                // completes; a result returned without suspending is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = upstream.collect(new TalvaRiaMapFlowCollector(collector), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = upstream.collect(new ParkResortsFlowCollector(collector), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = upstream.collect(new QuickRidesFlowMapper(collector), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = upstream.collect(new TripPointsDistinctMapper(collector), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = upstream.collect(new TripsCountMapper(collector), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = upstream.collect(new TripFlowMapper(collector), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            default:
                Object collect8 = upstream.collect(new WaypointsForTripMapper(collector), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
        }
    }

    public final int selector;
}
