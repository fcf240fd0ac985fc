/*
 * Turns a full-screen ad's show callbacks into a coroutine result: dismissal resumes the waiting
 * continuation with Unit, and a show failure resumes it with an MAdError wrapping the SDK error.
 */
package com.quanoria.android.apps.ads.lib.android.base

import com.quanoria.android.apps.ads.lib.android.data.MAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AdShowCallback(
    private val continuation: CancellableContinuation<Unit>,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Skips a continuation that is already resumed or cancelled, because resuming one twice
        // throws IllegalStateException.
        if (continuation.isActive)
            continuation.resume(Unit)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (continuation.isActive)
            continuation.resumeWithException(
                MAdError(
                    adError
                )
            )
    }
}
