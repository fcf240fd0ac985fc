/*
 * Bridges the app open ad load callback to a suspended coroutine. A load failure resumes the
 * waiting continuation with the error converted by toMLoadAdError. A successful load resumes it
 * with the ad wrapped in a FullScreenAdWrapper, so the caller gets either a BaseAd or an
 * exception.
 */
package com.quanoria.android.apps.ads.lib.android.open

import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.interstitial.FullScreenAdWrapper
import com.quanoria.android.apps.ads.lib.android.util.toMLoadAdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AppOpenAdLoadListener(private val continuation: CancellableContinuation<BaseAd>) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resumeWithException(loadAdError.toMLoadAdError())
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        continuation.resume(FullScreenAdWrapper(appOpenAd))
    }
}
