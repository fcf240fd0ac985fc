/*
 * Bridges a callback-style ad error into a suspended coroutine by resuming the held continuation.
 * deliverResult resumes with a failure built from the error when one is given, and with Unit
 * success when the error is null.
 */
package com.quanoria.android.apps.ads.lib.android.tracking;

import kotlin.Result;

import kotlin.Unit;

import continuation.ResumableContinuation;

import error.CallbackError;

public final class ResultDeliverer {
    /**
     * Selects a branch in deliverResult. The branches for 0, for 1 and for any other value all
     * resume the continuation the same way.
     */
    public final int mode;
    public final ResumableContinuation continuation;

    public ResultDeliverer(ResumableContinuation continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    public final void deliverResult(CallbackError adError) {
        switch (mode) {
            case 0:
                // A non-null error is turned into a Throwable by toError and delivered as a failed
                // Result, so the suspended caller sees it thrown; null means success.
                if (adError != null) {
                    Throwable error = TrackingExtensionsKt.toError(adError);
                    continuation.resumeWith(Result.constructor_impl(kotlin.ResultKt.createFailure(error)));
                } else {
                    continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                break;
            case 1:
                if (adError != null) {
                    Throwable error = TrackingExtensionsKt.toError(adError);
                    continuation.resumeWith(Result.constructor_impl(kotlin.ResultKt.createFailure(error)));
                } else {
                    continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                break;
            default:
                if (adError != null) {
                    Throwable error = TrackingExtensionsKt.toError(adError);
                    continuation.resumeWith(Result.constructor_impl(kotlin.ResultKt.createFailure(error)));
                } else {
                    continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                break;
        }
    }
}
