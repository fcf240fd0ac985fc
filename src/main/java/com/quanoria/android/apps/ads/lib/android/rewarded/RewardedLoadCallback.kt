/*
 * Passes the outcome of the SDK's rewarded load callback to the coroutine waiting in
 * RewardedAdLoader. On success the coroutine resumes with the ad wrapped in FullScreenAdWrapper.
 * On failure it resumes with a converted exception, so the suspended call throws.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.interstitial.FullScreenAdWrapper
import com.quanoria.android.apps.ads.lib.android.util.toMLoadAdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class RewardedLoadCallback(
    val continuation: CancellableContinuation<BaseAd>,
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The error from toMLoadAdError is thrown at the suspension point and caught by
        // runCatching in mLoad.
        continuation.resumeWithException(loadAdError.toMLoadAdError())
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        // The wrapper makes the SDK ad usable as the shared BaseAd type.
        continuation.resume(FullScreenAdWrapper(rewardedAd))
    }
}
