/*
 * Collects the source flow through a wrapping collector chosen by kind: 0 wraps the downstream
 * collector in NotNullFlowCollector, and any other value wraps it in ImageBitmapFlowMapper. The
 * wrapper, not the caller's collector, is what the source emits into.
 */
package com.quanoria.android.apps.savetrip;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.Unit;

/**
 * Flow that collects {@link #source} through a wrapping collector chosen by {@link #kind}.
 */
public final class CollectorWrapperFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow source;

    public final int kind;

    public CollectorWrapperFlow(final kotlinx.coroutines.flow.Flow source, final int i) {
        this.kind = i;
        this.source = source;
    }

    @java.lang.Override
    public final java.lang.Object collect(final kotlinx.coroutines.flow.FlowCollector collector, final Continuation continuation) {
        final kotlinx.coroutines.flow.FlowCollector wrappedCollector;
        switch (this.kind) {
            case 0: {
                wrappedCollector = new NotNullFlowCollector(collector);
                break;
            }
            default: {
                wrappedCollector = new com.selletra.screenshot.ImageBitmapFlowMapper(collector);
            }
        }
        // If the source suspends, the COROUTINE_SUSPENDED marker is returned so the coroutine
        // machinery can resume this call later. Any other result means collection finished, and
        // Unit is returned.
        final Object collect = this.source.collect(wrappedCollector, continuation);
        final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (collect == coroutineSuspended) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
