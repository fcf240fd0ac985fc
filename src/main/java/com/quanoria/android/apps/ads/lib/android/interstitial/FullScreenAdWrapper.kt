/*
 * Wraps one loaded ad and answers the common BaseAd questions by checking its runtime SDK type:
 * which format it is, its response info, how long it may be kept and how to show it.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.quanoria.android.apps.ads.lib.android.base.AdShowCallback
import com.quanoria.android.apps.ads.lib.android.base.BaseAd
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * A loaded full-screen ad of the SDK (interstitial, rewarded, rewarded interstitial or app open)
 * as the library's common BaseAd. App open ads stay valid 4 hours, the others 1 hour.
 */
class FullScreenAdWrapper(private val ad: FullScreenAd) : BaseAd() {

    /**
     * The rewarded and app open types are tested first; any other full-screen ad, Ad Manager
     * interstitials included, reports as an interstitial.
     */
    override fun getAdFormat(): AdFormat = when (ad) {
        is RewardedAd -> AdFormat.RewardedAd
        is RewardedInterstitialAd -> AdFormat.RewardedInterstitialAd
        is AppOpenAd -> AdFormat.OpenAd
        else -> AdFormat.InterstitialAd
    }

    override fun responseInfo(): ResponseInfo? = ad.responseInfo

    override fun maxAgeMillis(): Duration = if (ad is AppOpenAd) 4.hours else 1.hours

    override fun startShowing(
        activity: FragmentActivity,
        callback: AdShowCallback,
        rewardCallback: () -> Unit,
    ) {
        // The show callback is attached before show, so the SDK's full-screen events for this
        // showing reach it.
        ad.fullScreenContentCallback = callback
        // rewardCallback runs only for the two rewarded kinds, when the SDK reports the earned
        // reward; an ad of a type not listed here is not shown.
        when (ad) {
            is RewardedAd -> ad.show(activity) { rewardCallback() }
            is RewardedInterstitialAd -> ad.show(activity) { rewardCallback() }
            is AppOpenAd -> ad.show(activity)
            is InterstitialAd -> ad.show(activity)
        }
    }
}
