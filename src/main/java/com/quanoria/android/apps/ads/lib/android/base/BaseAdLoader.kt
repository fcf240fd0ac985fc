package com.quanoria.android.apps.ads.lib.android.base

import admodel.AdRequestParams
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.util.loadedAdapterName
import kotlin.Result
import kotlinx.datetime.Clock
import logging.Logger

abstract class BaseAdLoader {

    abstract val format: AdFormat

    /**
     * Loads an ad for presenting it to the user
     *
     * Every outcome, including the ad-config and null-request checks, is returned as a Result, so
     * callers never see an exception from here. The elapsed time is measured from before those
     * checks.
     */
    open suspend fun load(): Result<BaseAd> {
        val start = Clock.System.now()

        return runCatching {
            require(AdvertHelper.currentAdConfig.canShowAds()) { "shouldShowAds=false" }

            val request = requireNotNull(AdvertHelper.createAdRequest()) { "Ad request is null" }
            // By default a load is one requestAd call, and errors come back as a failed Result.
            mLoad(request).getOrThrow()
        }.onFailure { error ->
            val logMessage = "Failed to load ad $format ${error.stackTraceToString()} in ${(Clock.System.now() - start)}"

            Logger.instance.error("halo_ads_lib", logMessage)
        }.onSuccess { ad ->
            Logger.instance.info("halo_ads_lib", "Successfully loaded ad $format (${ad.responseInfo()?.loadedAdapterName()}) in ${(Clock.System.now() - start)}")
        }.also {
            // Runs on success too, passing null, so each format's latest outcome is reported once
            // per load.
            AdvertHelper.reportLoadResult(format, it.exceptionOrNull())
        }
    }

    /**
     * Requests an ad to the dependency
     */
    protected abstract suspend fun mLoad(request: AdRequestParams): Result<BaseAd>
}
