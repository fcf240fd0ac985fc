/*
 * Flow with a single source field whose meaning depends on code: it collects an upstream through a
 * wrapping collector, combines an array of flows, or emits one stored value. collect casts the
 * source to the type its case expects, so the code and the stored object must agree or a
 * ClassCastException follows. Every case turns a finished collect into Unit and passes
 * COROUTINE_SUSPENDED through unchanged.
 */
package com.quanoria.android.apps.corealtitude;

import androidx.compose.material3.internal.A_2;

import com.quanoria.android.apps.corelocation.LocationMapCollector;
import com.quanoria.android.apps.sytavia.NotNullCollector;
import com.quanoria.android.barometer.talvaria.HistoricTripBoatLogsNotNullCollector;

import dev.shreyaspatil.permissionFlow.watchmen.PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$2;
import dev.shreyaspatil.permissionFlow.watchmen.PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.w_2;

import kotlin.Unit;

/** Flow whose {@code code} selects the upstream source and the collector wrapped around the downstream. */
public final class AltitudeFlowCollector implements Flow {
    /**
     * Holds a Flow for codes 0 and 1, an A_2 for codes 2, 3 and 6 upward, a Flow array for code 4,
     * and a SharingCommand for code 5.
     */
    public final Object collect;
    public final int code;

    public AltitudeFlowCollector(Object source, int code) {
        this.code = code;
        this.collect = source;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.code) {
            case 0: {
                Flow upstream = (Flow) this.collect;
                // Codes 0 to 3 share one shape: they wrap the downstream collector and let the
                // upstream drive it, so values reach the collector only through the wrapper.
                AverageAltitudeFilterCollector averageAltitudeFilterCollector = new AverageAltitudeFilterCollector(collector);
                Object result = upstream.collect(averageAltitudeFilterCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Flow upstream = (Flow) this.collect;
                LocationMapCollector locationMapCollector = new LocationMapCollector(collector);
                Object result = upstream.collect(locationMapCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                A_2 upstream = (A_2) this.collect;
                NotNullCollector notNullCollector = new NotNullCollector(collector);
                Object result = upstream.collect(notNullCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                A_2 upstream = (A_2) this.collect;
                HistoricTripBoatLogsNotNullCollector boatLogsCollector = new HistoricTripBoatLogsNotNullCollector(collector);
                Object result = upstream.collect(boatLogsCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Flow[] flows = (Flow[]) this.collect;
                // Passes the array to combineInternal both as the sources and inside the first
                // PermissionWatchmen object, together with a second such object built with null.
                Object result = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector,
                        flows,
                        new PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$2(flows), new PermissionWatchmen$watchMultipleState$$inlined$combineStates$2$3(null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                // Emits the stored SharingCommand once and completes; nothing is collected from
                // any upstream.
                Object result = collector.emit((SharingCommand) this.collect, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Every code above 5 lands here, with the downstream collector wrapped in w_2.
                Object result = ((A_2) this.collect).collect(new w_2(collector), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
