/*
 * Flow that collects an upstream flow through a wrapper collector, which also receives the
 * repository and passes values on to the downstream collector. Code 0 selects
 * SpecialMapNotNullCollector1 and any other code selects SpecialMapNotNullCollector2. Both paths
 * share the same upstream and repository.
 */
package com.quanoria.android.apps.corealtitude;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class AltitudeCombinedFlow implements Flow {
    public final Flow $this_unsafeTransform$inlined;
    public final AltitudeRepositoryImpl repository;
    public final int code;

    public AltitudeCombinedFlow(Flow upstream, AltitudeRepositoryImpl repository, int code) {
        this.code = code;
        this.$this_unsafeTransform$inlined = upstream;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.code) {
            case 0: {
                SpecialMapNotNullCollector1 specialMapNotNullCollector1 = new SpecialMapNotNullCollector1(collector, this.repository);
                Object result = this.$this_unsafeTransform$inlined.collect(specialMapNotNullCollector1, continuation);
                // When the upstream collect suspends, COROUTINE_SUSPENDED is handed back so the
                // caller can resume later. Otherwise collection has finished and Unit is returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                SpecialMapNotNullCollector2 specialMapNotNullCollector2 = new SpecialMapNotNullCollector2(collector, this.repository);
                Object result = this.$this_unsafeTransform$inlined.collect(specialMapNotNullCollector2, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
