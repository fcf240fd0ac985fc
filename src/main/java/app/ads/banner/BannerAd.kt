/*
 * Creates one banner ad view, picks an AdManager or AdMob view from the current ad config, starts
 * loading it at once, and tracks the load outcome. BannerAdListener sends the SDK's load callbacks
 * into onLoadResult. onLoadResult records the failure time, clears the request time after the
 * first result, logs, reports to AdvertHelper and stores the last error. containerState says
 * whether the view has a parent now. For a detached view, it also says whether the last failure is
 * older than the one-hour refresh interval. describe builds a one-line status string from these
 * fields for logging, and destroy releases the view.
 */
package app.ads.banner

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerConfigType as AdNetwork
import com.quanoria.android.apps.ads.lib.android.data.BannerMode
import com.quanoria.android.apps.ads.lib.android.data.MLoadAdError
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.util.loadedAdapterName
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import datetime.Instant2
import kotlinx.datetime.Clock
import logging.Logger as AdsLogger
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import adrequest.AdManagerRequest
import adrequest.AdRequest2
import adrequest.AdRequestWithQuery

/**
 * Loading starts in init, so building an instance sends the ad request at once.
 */
class BannerAd(
    activity: FragmentActivity,
    val bannerMode: BannerMode,
    val adSize: AdSize,
    request: AdRequest2
) {

    @JvmField
    val id = "${bannerMode}_${adSize}_${UUID.randomUUID()}"
    val adView: BaseAdView

    private var lastError: MLoadAdError? = null
    /**
     * Set on each failed load and read by containerState; a successful load leaves it unchanged.
     */
    private var failedAt: Instant2? = null
    /**
     * Set at construction so the first load result can be timed; onLoadResult clears it.
     */
    private var requestTime: Instant2? = Clock.System.now()
    private val refreshInterval: Duration = 1.hours

    init {
        val listener = BannerAdListener(this)
        // The view class follows the configured network, and the when covers both network values.
        adView = when (AdvertHelper.currentAdConfig.config.type) {
            AdNetwork.AdManager -> AdManagerAdView(activity)
            AdNetwork.Admob -> AdView(activity)
        }
        adView.adSize = adSize
        val adConfig = AdvertHelper.currentAdConfig
        // Test mode uses Google's sample banner unit
        adView.adUnitId = if (adConfig.isTestMode()) {
            "ca-app-pub-3940256099942544/6300978111"
        } else {
            // Outside test mode, a missing banner id throws IllegalArgumentException during
            // construction.
            requireNotNull(adConfig.config.bannerId)
        }
        adView.adListener = listener
        // Each request subtype is loaded through the loadAd of its matching view class, so it has
        // to agree with the view chosen above.
        when (request) {
            is AdRequestWithQuery -> (adView as AdView).loadAd(request.adRequest)
            is AdManagerRequest -> (adView as AdManagerAdView).loadAd(request.adRequest)
        }
    }

    val containerState: ContainerState
        get() {
            val parent = adView.parent
            return if (parent != null) {
                require(parent is ViewGroup) { "Parent of adView is not ViewGroup" }
                AttachedContainerState(parent)
            } else {
                // With no recorded failure the elapsed time is about zero, so shouldRefresh is
                // false. A failure 90 minutes ago gives 90m > 1h, so it is true.
                val fail = failedAt ?: Clock.System.now()
                val timeSinceFail = Clock.System.now() - fail
                val shouldRefresh = timeSinceFail > refreshInterval
                DetachedContainerState(shouldRefresh)
            }
        }

    @get:JvmName("describe")
    val describe: String
        get() {
            return buildString {
                append("(")
                append("Id=${id}, ")
                append("IsAttached=${adView.isAttachedToWindow}, ")
                append("LoadState=")
                val error = lastError
                val response = adView.responseInfo
                val beginTime = requestTime
                // An error wins over a response and a pending request. lastError is overwritten
                // with null on success, so a later success shows as Success.
                when {
                    error != null -> {
                        append("Failed ($error)")
                    }
                    response != null -> {
                        append("Success (${response.loadedAdapterName()})")
                    }
                    beginTime != null -> {
                        val took = Clock.System.now() - beginTime;
                        append("Loading (${took})")
                    }
                    else -> {
                        append("Unknown state")
                    }
                }
                append(", ")
                append("State=$containerState")
                append(")")
            }
        }


    fun destroy() {
        adView.destroy()
        AdsLogger.instance.debug("halo_ads_lib", "Destroyed BannerAd $id, $describe")
    }

    companion object {
        /**
         * Defined as an extension in the companion so it can write the private fields; callers
         * bring BannerAd's companion into scope to call it.
         */
        fun BannerAd.onLoadResult(e: MLoadAdError?) {
            if (e != null) {
                failedAt = Clock.System.now()
            }

            // Only the first result has a request time; later results come from refreshes
            val beginTimeCopy = requestTime
            // Clearing it here makes every later callback take the refresh branch below.
            requestTime = null

            val response = adView.responseInfo
            val id = id

            if (beginTimeCopy != null) {

                if (e != null) {
                    val took = Clock.System.now() - beginTimeCopy
                    AdsLogger.instance.error("halo_ads_lib", "Failed to load ad ${AdFormat.BannerAd} $id $e in $took")
                } else {
                    val took = Clock.System.now() - beginTimeCopy
                    AdsLogger.instance.info("halo_ads_lib", "Successfully loaded ad ${AdFormat.BannerAd} (${response?.loadedAdapterName()}) $id in $took")
                }

            } else {
                if (e != null) {
                    AdsLogger.instance.error("halo_ads_lib", "Failed to refresh ad ${AdFormat.BannerAd} $id $e.for")
                } else {
                    AdsLogger.instance.info("halo_ads_lib", "Successfully refreshed ad ${AdFormat.BannerAd} (${response?.loadedAdapterName()}) $id")
                }
            }

            // Reported for both first loads and refreshes.
            AdvertHelper.reportLoadResult(AdFormat.BannerAd, e)

            lastError = e
        }
    }

}
