/*
 * Flow that runs collection of a source flow through a wrapping collector chosen by kind:
 * TripPairMapper for kind 0 and SytaViaMarkerCollector for any other value.
 */
package com.quanoria.android.apps.main;

import com.quanoria.android.apps.sytavia.SytaViaMarkerCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlowCollector implements Flow {
    public final int kind;
    public final Flow source;

    public SwitchingFlowCollector(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation k) {
        return switch (kind) {
            case 0 -> {
                Object collect = source.collect(new TripPairMapper(collector), k);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too. Any
                // other result is replaced by Unit, so callers always get Unit when collection
                // completes directly.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
            default -> {
                Object collect = source.collect(new SytaViaMarkerCollector(collector), k);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield kotlin.Unit.INSTANCE;
                }
            }
        };
    }
}
