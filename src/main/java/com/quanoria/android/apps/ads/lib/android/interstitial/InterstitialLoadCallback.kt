/*
 * Each callback object belongs to one suspended load: the SDK reports the outcome through one of
 * its two methods, which either resumes the waiting coroutine with a FullScreenAdWrapper or
 * resumes it with the converted error.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.util.toMLoadAdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges the AdMob interstitial load callbacks into the suspended load; the loaded ad is wrapped
 * as a common BaseAd, a failure is thrown from the load as MLoadAdError.
 */
class InterstitialLoadCallback(
    val continuation: CancellableContinuation<BaseAd>,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // A continuation can be resumed only once, so one object must not be reused for a second
        // load.
        continuation.resume(FullScreenAdWrapper(interstitialAd))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resumeWithException(loadAdError.toMLoadAdError())
    }
}

/**
 * The same bridge for Ad Manager interstitials.
 */
class AdManagerInterstitialLoadCallback(
    val continuation: CancellableContinuation<BaseAd>,
) : AdManagerInterstitialAdLoadCallback() {
    /**
     * AdManagerInterstitialAd is an InterstitialAd, so the wrapper reports it with the
     * interstitial format and shows it the same way.
     */
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        continuation.resume(FullScreenAdWrapper(interstitialAd))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resumeWithException(loadAdError.toMLoadAdError())
    }
}
