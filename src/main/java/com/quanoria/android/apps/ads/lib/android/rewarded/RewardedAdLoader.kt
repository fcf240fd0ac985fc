/*
 * Loads a rewarded ad by turning the SDK's callback-based RewardedAd.load into a suspending call.
 * The result is a BaseAd inside a Result. Both request kinds call load the same way with the
 * request's inner request and a RewardedLoadCallback that resumes the coroutine. In debug mode a
 * fixed unit id is used; otherwise the configured rewarded unit id is required.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.base.BaseAdLoader
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.gms.ads.rewarded.RewardedAd
import admodel.AdManagerRequest
import admodel.AdRequest2
import admodel.AdRequestWithQuery
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdLoader : BaseAdLoader() {

    override val format: AdFormat = AdFormat.RewardedAd

    /**
     * runCatching turns a missing unit id, and load errors that the callback resumes as
     * exceptions, into Result.failure.
     */
    override suspend fun mLoad(adRequest: AdRequest2): Result<BaseAd> = runCatching {
        suspendCancellableCoroutine { continuation ->
            val callback = RewardedLoadCallback(continuation)
            val context = AdvertHelper.appContext
            val currentConfig = AdvertHelper.currentAdConfig
            // This is the unit id used whenever the config reports debug mode.
            val defaultId = "ca-app-pub-3940256099942544/5224354917"
            // The two branches differ only in the static type of adRequest.request.
            when (adRequest) {
                is AdManagerRequest -> {
                    RewardedAd.load(
                        context,
                        if (currentConfig.isDebugMode()) defaultId else requireNotNull(currentConfig.config.rewardedAdUnitId),
                        adRequest.request,
                        callback
                    )
                }
                is AdRequestWithQuery -> {
                    RewardedAd.load(
                        context,
                        if (currentConfig.isDebugMode()) defaultId else requireNotNull(currentConfig.config.rewardedAdUnitId),
                        adRequest.request,
                        callback
                    )
                }
            }
        }
    }

}
