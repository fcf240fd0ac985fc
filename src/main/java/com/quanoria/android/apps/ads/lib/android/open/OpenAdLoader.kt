/*
 * Loads an app open ad by suspending until AppOpenAdLoadListener resumes the coroutine, and
 * returns the wrapped ad or the load error as a Result.
 */
package com.quanoria.android.apps.ads.lib.android.open

import admodel.AdRequest2
import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.base.BaseAdLoader
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads an app open ad.
 */
class OpenAdLoader : BaseAdLoader() {

    override suspend fun mLoad(request: AdRequest2): Result<BaseAd> {
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                val loadCallback = AppOpenAdLoadListener(continuation)
                val context = AdvertHelper.appContext
                val adConfig = AdvertHelper.currentAdConfig
                // Debug mode uses a fixed ad unit id. Otherwise a null openId makes requireNotNull
                // throw, and runCatching turns that into a failed Result.
                val adUnitId = if (adConfig.isDebugMode()) "ca-app-pub-3940256099942544/9257395921" else requireNotNull(adConfig.config.openId)
                AppOpenAd.load(context, adUnitId, request.toAdRequest(), loadCallback)
            }
        }
    }

    override val format = AdFormat.OpenAd
}
