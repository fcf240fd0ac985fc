/*
 * Loads a rewarded interstitial as a suspending call that resumes once RewardedLoadCallback
 * reports success or failure. The unit id follows the debug flag, and a missing configured id or a
 * load error becomes a failed Result through runCatching.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import admodel.AdManagerRequest
import admodel.AdRequestParams
import admodel.AdRequestWithQuery
import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.base.BaseAdLoader
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedInterstitialAdLoader : BaseAdLoader() {
    override val format = AdFormat.RewardedInterstitialAd

    override suspend fun mLoad(request: AdRequestParams): Result<BaseAd> {
        return runCatching {
            suspendCancellableCoroutine<BaseAd> { cont ->
                val callback = RewardedLoadCallback(cont)
                val currentAdConfig = AdvertHelper.currentAdConfig
                // Debug builds use the public test ad unit
                val adUnitId = if (currentAdConfig.isDebugMode()) {
                    "ca-app-pub-3940256099942544/5354046379"
                } else {
                    requireNotNull(currentAdConfig.config.rewardedInterstitialAdUnitId)
                }

                // The branches look alike, but the smart cast gives request.adRequest a different
                // static type in each, and that type selects the matching SDK load overload.
                when (request) {
                    is AdManagerRequest -> RewardedInterstitialAd.load(
                        AdvertHelper.appContext,
                        adUnitId,
                        request.adRequest,
                        callback
                    )

                    is AdRequestWithQuery -> RewardedInterstitialAd.load(
                        AdvertHelper.appContext,
                        adUnitId,
                        request.adRequest,
                        callback
                    )
                }
            }
        }
    }
}
