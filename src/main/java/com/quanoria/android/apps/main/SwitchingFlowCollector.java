package com.quanoria.android.apps.main;

import com.quanoria.android.apps.sytavia.SytaViaMarkerCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.G_2;

/**
 * Same pattern as SwitchingStateFlow: 0 maps trip pairs, and every other kind wraps with the
 * ongoing trip marker collector.
 */
public final class SwitchingFlowCollector implements Flow {
    public final int kind;
    public final G_2 source;

    public SwitchingFlowCollector(G_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, t9.b_2 k) {
        return switch (kind) {
            case 0 -> {
                Object collect = source.collect(new TripPairMapper(collector), k);
                // The suspension marker must be returned as is so the caller suspends instead of
                // finishing.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield q9.u_2.a;
                }
            }
            default -> {
                Object collect = source.collect(new SytaViaMarkerCollector(collector), k);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    yield collect;
                } else {
                    yield q9.u_2.a;
                }
            }
        };
    }
}
