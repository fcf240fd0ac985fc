/*
 * Receives the SDK's initialization-complete callback and hands the status back to the coroutine
 * suspended in initializeMobileAds.
 */
package com.quanoria.android.apps.ads.lib.android.util

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MobileAdsInitListener(
    private val scope: CoroutineScope,
    private val continuation: CancellableContinuation<InitializationStatus>
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Resumes on the main dispatcher through the given scope, so the suspended caller
        // continues on the main thread, not on the thread the SDK used for the callback.
        scope.launch {
            withContext(Dispatchers.Main) {
                continuation.resume(status)
            }
        }
    }
}
