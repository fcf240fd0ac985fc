/*
 * Wraps a source flow so that each collection routes its values through one of four intermediate
 * collectors, chosen by `kind`, before they reach the downstream collector. Nothing runs until
 * collect is called, and each collect call collects the source again.
 */
package com.quanoria.android.apps.history;

import com.quanoria.android.apps.main.ResultMapper;
import com.quanoria.android.apps.skiresorts.NonNullFilterCollector;
import com.quanoria.android.barometer.paddlespots.PaddleSpotsCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowMapper implements kotlinx.coroutines.flow.Flow {

    public final int kind;
    public final kotlinx.coroutines.flow.Flow source;

    public FlowMapper(kotlinx.coroutines.flow.Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // Kinds 0, 1 and 2 pick MappingCollector, ResultMapper and NonNullFilterCollector; any
        // other value picks PaddleSpotsCollector.
        switch (this.kind) {
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(collector);
                Object result = this.source.collect(mappingCollector, continuation);
                // If the source suspends, the COROUTINE_SUSPENDED marker is passed up so the
                // coroutine machinery resumes the caller later; otherwise collection is complete
                // and Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                ResultMapper resultMapper = new ResultMapper(collector);
                Object result = this.source.collect(resultMapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                NonNullFilterCollector filterCollector = new NonNullFilterCollector(collector);
                Object result = this.source.collect(filterCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                PaddleSpotsCollector paddleSpotsCollector = new PaddleSpotsCollector(collector);
                Object result = this.source.collect(paddleSpotsCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
