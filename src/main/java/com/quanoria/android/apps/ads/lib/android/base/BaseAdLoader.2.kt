package com.quanoria.android.apps.ads.lib.android.base

import ads.AdRequest
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.util.loadedAdapterName
import kotlinx.datetime.Instant
import logging.Logger

internal abstract class BaseAdLoader {
    abstract val format: AdFormat

    abstract suspend fun requestAd(request: AdRequest): BaseAd

    /**
     * Every outcome, including the ad-config and null-request checks, is returned as a Result, so
     * callers never see an exception from here. The elapsed time is measured from before those
     * checks.
     */
    suspend fun load(): Result<BaseAd> {
        val start = Instant.now()

        return runCatching {
            require(AdvertHelper.currentAdConfig.canShowAds()) { "shouldShowAds=false" }

            val request = requireNotNull(AdvertHelper.createAdRequest()) { "Ad request is null" }
            requestAd(request)
        }.onFailure { error ->
            val logMessage = "Failed to load ad $format ${error.stackTraceToString()} in ${(Instant.now() - start)}"

            Logger.instance.error("halo_ads_lib", logMessage)
        }.onSuccess { ad ->
            Logger.instance.info("halo_ads_lib", "Successfully loaded ad $format (${ad.responseInfo.loadedAdapterName()}) in ${(Instant.now() - start)}")
        }.also {
            // Runs on success too, passing null, so each format's latest outcome is reported once
            // per load.
            AdvertHelper.reportLoadResult(format, it.exceptionOrNull())
        }
    }

}
