package com.quanoria.android.apps.tracker.dataaccount;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.m_2;

import lang.Unit2;

/**
 * A flow that passes the values of a source flow through an account collector.
 */
public final class TransformingFlow implements kotlinx.coroutines.flow.h_2 {
    public final int caseIndex;
    public final m_2 source;
    public final AccountRepository transform;

    public TransformingFlow(m_2 source, AccountRepository transform, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.transform = transform;
    }

    /**
     * Selects the collector by caseIndex: 0 wraps with the Google collector, every other value
     * with the Facebook one.
     */
    @Override
    public final Object collect(i_2 collector, Continuation completion) {
        switch (caseIndex) {
            case 0 -> {
                var x = new GoogleLoginCollector(collector, transform);
                @SuppressWarnings({"raw", "unchecked"})
                Object result = source.collect(x, completion);
                // A suspended result must pass through unchanged so the caller can resume later;
                // any other result means collection finished, reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit2.INSTANCE : result;
            }
            default -> {
                var x = new FacebookLoginCollector(collector, transform);
                @SuppressWarnings({"raw", "unchecked"})
                Object result = source.collect(x, completion);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit2.INSTANCE : result;
            }
        }
    }
}
