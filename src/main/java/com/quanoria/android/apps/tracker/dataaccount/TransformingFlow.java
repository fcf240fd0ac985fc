/*
 * Collects a source flow by wrapping the downstream collector, together with the shared
 * AccountActivityScopedRepositoryImpl, in another collector. caseIndex 0 uses GoogleLoginCollector
 * and every other value uses FacebookLoginCollector. The wrapper, not this class, handles each
 * emitted value. collect only passes the suspension marker through or reports that collection
 * finished.
 */
package com.quanoria.android.apps.tracker.dataaccount;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * A flow that passes the values of a source flow through an account collector.
 */
public final class TransformingFlow implements kotlinx.coroutines.flow.Flow {
    public final int caseIndex;
    public final kotlinx.coroutines.flow.Flow source;
    public final AccountActivityScopedRepositoryImpl transform;

    public TransformingFlow(kotlinx.coroutines.flow.Flow source, AccountActivityScopedRepositoryImpl transform, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        switch (caseIndex) {
            case 0 -> {
                var x = new GoogleLoginCollector(collector, transform);
                @SuppressWarnings({"raw", "unchecked"})
                Object result = source.collect(x, completion);
                // If the source suspended, its COROUTINE_SUSPENDED marker is returned so the
                // caller suspends as well; any other result means collection finished and is
                // reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default -> {
                var x = new FacebookLoginCollector(collector, transform);
                @SuppressWarnings({"raw", "unchecked"})
                Object result = source.collect(x, completion);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
