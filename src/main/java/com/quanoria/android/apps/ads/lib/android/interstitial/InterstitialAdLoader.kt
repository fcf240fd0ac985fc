/*
 * Loads one interstitial ad as a suspending call: the SDK's callback-based load runs inside a
 * cancellable coroutine, and the load callback, which is given the continuation, resumes it. The
 * ad unit follows the debug flag, and the request subtype picks the Ad Manager or the standard SDK
 * entry point. Any exception thrown during setup ends up as a failed Result.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import admodel.AdManagerRequest
import admodel.AdRequestParams
import admodel.AdRequestWithQuery
import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.base.BaseAdLoader
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAdLoader : BaseAdLoader() {
    override val format = AdFormat.InterstitialAd


    override suspend fun mLoad(request: AdRequestParams): Result<BaseAd> = runCatching {
        suspendCancellableCoroutine<BaseAd> { cont ->
            val context = AdvertHelper.appContext
            val currentAdConfig = AdvertHelper.currentAdConfig

            // Debug builds use the public test ad unit
            val adUnitId = if (currentAdConfig.isDebugMode()) {
                "ca-app-pub-3940256099942544/1033173712"
            } else {
                // Throws when no unit id is configured, and runCatching turns that into a failure
                // instead of a crash.
                requireNotNull(currentAdConfig.config.interstitialAdUnitId)
            }

            when (request) {
                is AdManagerRequest -> AdManagerInterstitialAd.load(
                    context,
                    adUnitId,
                    request.adRequest,
                    AdManagerInterstitialLoadCallback(cont)
                )
                is AdRequestWithQuery -> InterstitialAd.load(
                    context,
                    adUnitId,
                    request.adRequest,
                    InterstitialLoadCallback(cont)
                )
            }
        }
    }
}
