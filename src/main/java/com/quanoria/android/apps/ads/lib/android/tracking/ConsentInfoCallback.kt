package com.quanoria.android.apps.ads.lib.android.tracking

import com.google.android.gms.internal.consent_sdk.i_2
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import y7.b_2
import y7.e_2

/**
 * Resumes the waiting coroutine with Unit on success, the loaded form,
 * or null when the task fails.
 */
class ConsentInfoCallback(
    val continuation: Continuation<Any?>
) : e_2, b_2, OnFailureListener {

    /**
     * Resumes with the loaded form itself, so the awaiting caller receives an i_2 rather than
     * Unit.
     */
    override fun g(consentForm: i_2) {
        continuation.resume(consentForm)
    }

    override fun a() {
        continuation.resume(Unit)
    }

    /**
     * Failure resumes with null instead of throwing, so the awaiting caller must check for null.
     */
    override fun onFailure(it: Exception) {
        continuation.resume(null)
    }

}
