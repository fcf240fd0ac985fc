/*
 * Callback that resumes a suspended coroutine continuation with the value it receives, bridging
 * callback-style results into suspending code. Variants 0 and 1 resume with a Boolean, variant 2
 * forwards a received Result wrapped again as a Result, and any other variant resumes with Unit.
 */
package com.quanoria.android.apps.ads.lib.android.main;

import kotlin.jvm.functions.Function1;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

public final class ResumeResultLambda implements Function1<Object, Object> {
    public final int variant;
    public final CancellableContinuationImpl continuation;

    public ResumeResultLambda(CancellableContinuationImpl continuation, int variant) {
        this.variant = variant;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                {
                    Boolean flag = (Boolean) value;
                    // A null flag throws here, before the continuation is resumed.
                    flag.getClass();
                    this.continuation.resumeWith(Result.constructor_impl(flag));
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Boolean flag = (Boolean) value;
                    flag.getClass();
                    this.continuation.resumeWith(Result.constructor_impl(flag));
                    return Unit.INSTANCE;
                }

            case 2:
                {
                    Object unboxed = ((Result) value).unbox_impl();
                    CancellableContinuationImpl continuation = this.continuation;
                    // The value is forwarded only if continuation.w() returns true; otherwise this
                    // call resumes nothing.
                    if (continuation.w()) {
                        continuation.resumeWith(Result.constructor_impl(Result.box_impl(unboxed)));
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    Unit unit = Unit.INSTANCE;
                    Object result = Result.constructor_impl(unit);
                    this.continuation.resumeWith(result);
                    return unit;
                }
        }
    }
}
