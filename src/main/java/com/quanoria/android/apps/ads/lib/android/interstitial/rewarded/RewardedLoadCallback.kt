/*
 * Bridges the SDK's rewarded interstitial load callback to a coroutine. A loaded ad resumes the
 * continuation wrapped in FullScreenAdWrapper, and a load error is converted by toMLoadAdError and
 * resumed as an exception, which the loader's runCatching turns into a failed Result.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.interstitial.FullScreenAdWrapper
import com.quanoria.android.apps.ads.lib.android.util.toMLoadAdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RewardedLoadCallback(
    val continuation: CancellableContinuation<BaseAd>,
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
        continuation.resume(FullScreenAdWrapper(rewardedInterstitialAd))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resumeWithException(loadAdError.toMLoadAdError())
    }
}
