/*
 * Holds the ad settings as an immutable value: ad unit ids per format, click and count thresholds,
 * timing durations, flags, the wrapped AdvertConfig and the premium action. The getter aliases
 * below re-expose several of these values under the names the loaders and controllers read. Each
 * alias is computed on every access, so it always returns its backing constructor value.
 */
package com.quanoria.android.apps.ads.lib.android.main

import adconfig.AdvertConfig
import kotlin.time.Duration
import premium.PremiumOfferAction

/**
 * As a data class, its equality, hashCode, copy and toString cover only the constructor
 * properties, and a copy keeps every alias in step with its changed value.
 */
data class AdvertViewerConfigImpl(
    val type: AdvertViewerConfigType,
    val interstitialId: String?,
    val rewardedInterstitialId: String?,
    val openId: String?,
    val bannerId: String?,
    val rewardedId: String?,
    val testDevices: List<String>,
    val numberOfClicksToShowInterstitial: Int,
    val numberOfInterstitialToShowRewardedInterstitial: Int,
    val adReductionAfterRewardedInterstitialInPercent: Int,
    val numberOfFreezesToShowOpenAd: Int,
    val preloadDelay: Duration,
    val loadTimeout: Duration,
    val minTimeBetweenAd: Duration,
    val allowOnlyPreloadedInterstitials: Boolean,

    val adReductionDuration: Duration,
    val adFreeDuration: Duration,
    val featureUnlockDuration: Duration,
    val inlineBannerFrequency: Int,
    val shouldBlockUserIfNoConsent: Boolean,
    val initialAdsDelay: Duration,
    val openPremiumCallback: PremiumOfferAction?,
    val internalBuilder: AdvertConfig,
) {
    // Names the loaders and controllers read.
    val interstitialAdUnitId get() = interstitialId
    val rewardedInterstitialAdUnitId get() = rewardedInterstitialId
    val rewardedAdUnitId get() = rewardedId
    val testDeviceIds get() = testDevices
    val adNetwork get() = type
    val requiredClicks get() = numberOfClicksToShowInterstitial
    val rewardedInterstitialThreshold get() = numberOfInterstitialToShowRewardedInterstitial
    val minTimeBetweenAds get() = minTimeBetweenAd
    val requirePreloadedAd get() = allowOnlyPreloadedInterstitials
    val shouldShowOpenAds get() = allowOnlyPreloadedInterstitials
    val rewardDuration get() = adReductionDuration
    val rewardedTimeout get() = loadTimeout
    val premiumAction get() = openPremiumCallback
    val blockUserOnNoFill get() = shouldBlockUserIfNoConsent
}
