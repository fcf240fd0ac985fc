package com.quanoria.android.apps.ads.lib.android.main;

import functions.ValueCallback;

import kotlin.Result;

import kotlinx.coroutines.h_2;

import lang.Unit2;

/**
 * Bridges a callback value into a suspended continuation; the variant selects how the value is
 * resumed.
 */
public final class ResumeResultLambda implements ValueCallback {
    public final int variant;
    public final h_2 continuation;

    public ResumeResultLambda(h_2 continuation, int variant) {
        this.variant = variant;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                {
                    Boolean flag = (Boolean) value;
                    // Throws on null before resuming, so the continuation never receives a null
                    // flag.
                    flag.getClass();
                    this.continuation.resumeWith(Result.constructor_impl(flag));
                    return Unit2.instance;
                }

            case 1:
                {
                    Boolean flag = (Boolean) value;
                    flag.getClass();
                    this.continuation.resumeWith(Result.constructor_impl(flag));
                    return Unit2.instance;
                }

            case 2:
                {
                    Object unboxed = ((Result) value).unbox_impl();
                    h_2 continuation = this.continuation;
                    // Resumes only while the continuation is still active, so a cancelled or
                    // finished waiter is not resumed again.
                    if (continuation.w()) {
                        continuation.resumeWith(Result.constructor_impl(Result.box_impl(unboxed)));
                    }
                    return Unit2.instance;
                }

            default:
                {
                    // Variant 3 and above ignore the value and resume with Unit.
                    Unit2 unit = Unit2.instance;
                    Object result = Result.constructor_impl(unit);
                    this.continuation.resumeWith(result);
                    return unit;
                }
        }
    }
}
