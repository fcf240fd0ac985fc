package com.quanoria.android.apps.savetrip;

import coroutine.ContinuationRef;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.M_2;

import unit.Unit2;

/**
 * Flow that collects {@link #source} through a wrapping collector chosen by {@link #kind}.
 */
public final class CollectorWrapperFlow implements kotlinx.coroutines.flow.h_2 {
    public final M_2 source;

    public final int kind;

    public CollectorWrapperFlow(final M_2 source, final int i) {
        this.kind = i;
        this.source = source;
    }

    @java.lang.Override
    public final java.lang.Object collect(final kotlinx.coroutines.flow.i_2 collector, final ContinuationRef continuation) {
        final kotlinx.coroutines.flow.i_2 wrappedCollector;
        switch (this.kind) {
            case 0: {
                // Kind 0 wraps the collector in NotNullFlowCollector, and any other kind wraps it
                // in g_2.
                wrappedCollector = new NotNullFlowCollector(collector);
                break;
            }
            default: {
                wrappedCollector = new com.selletra.screenshot.g_2(collector);
            }
        }
        final Object collect = this.source.collect(wrappedCollector, continuation);
        final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any other result
        // means collection has completed, and it is reported as Unit.
        if (collect == coroutineSuspended) {
            return collect;
        }
        return Unit2.INSTANCE;
    }
}
