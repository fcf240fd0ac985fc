/*
 * Decides whether ads may be shown and how often, from the viewer mode, the config and two timed
 * states. Construction touches AdvertHelper.preferences, creates the timed states, validates the
 * config and registers itself with AnalyticsTracker as a source of debug parameters. blockReason
 * checks the no-ads mode, an active ad-free period and the initial delay after first install, in
 * that order, and canShowAds is true only when none of them applies. The other accessors expose
 * the same values under further names.
 */
package com.quanoria.android.apps.ads.lib.android.main

import analytics.AnalyticsTracker
import analytics.DebugParamsProvider
import com.quanoria.android.apps.ads.lib.android.helpers.AdTimedState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlin.time.DurationUnit
import kotlinx.datetime.Clock

class AdvertPolicy(
   private var mode: AdvertViewer.Mode,
   var config: AdvertViewerConfig,
) : DebugParamsProvider {

   /**
    * Init blocks and property initializers run top to bottom, so moving this block below the
    * AdTimedState fields would change that order.
    */
   init {
      // accessed before the flags below are created
      AdvertHelper.preferences
   }

   private val reducedAds = AdTimedState("ReducedAds")
   private val adFreeDuration = AdTimedState("AdsFree")
   /**
    * Always true; it is read only by debugParams.
    */
   private val shouldShowOpenAds = true

   private val adFreeDurationActive get() = adFreeDuration.isActive(null)
   private val reducedAdsActive get() = reducedAds.isActive(null)

   /**
    * Runs after all fields above exist; a config that fails validateConfig makes construction
    * throw IllegalArgumentException before the policy is registered with AnalyticsTracker.
    */
   init {
      validateConfig()

      AnalyticsTracker.addProperty(this)
   }

   /**
    * Returns the first matching reason, or null when none applies. Example: installed at 10:00
    * with an initialAdsDelay of 2h, at 11:30 the reason names 2h with 30m left; from 12:00 on this
    * check passes.
    */
   val blockReason: String?
      get() {
         if (mode == AdvertViewer.Mode.NoAds) return "AdsMode is $mode"
         if (adFreeDurationActive) return "User removed ads by watching rewarded ad"
         // user may not see ads after installation for some time depending on config
         val firstInstallTime = requireNotNull(LifecycleManagerImpl.instance).firstInstallTime
         if (firstInstallTime != null && firstInstallTime + config.initialAdsDelay > Clock.System.now()) {
            val left = firstInstallTime + config.initialAdsDelay - Clock.System.now()
            return "New users do not see ads for ${config.initialAdsDelay}, left $left, "
         }
         return null
      }

   fun isDebugMode() = mode == AdvertViewer.Mode.Debug

   fun canShowAds() = blockReason == null

   // Names the controllers and loaders use for the members above.
   fun isTestMode() = isDebugMode()

   fun areAdsEnabled() = canShowAds()

   val shouldShowAds get() = canShowAds()

   fun limitReason() = blockReason

   val settings get() = config

   val adsSettings get() = config

   fun intervalMultiplier() = adReductionFactor

   val adFreeState get() = adFreeDuration

   val adLimiter get() = reducedAds

   // The ad formats the config gives a unit id for.
   val enabledAdConfigs get() = listOfNotNull(config.interstitialId, config.rewardedInterstitialId, config.openId, config.bannerId, config.rewardedId)

   /**
    * Example: with the reduced-ads state active and 50 percent configured, the factor is 1.0 + 50
    * / 100.0 = 1.5; when it is inactive, the factor is 1.0.
    */
   val adReductionFactor get() = if (reducedAdsActive) 1.0 + config.adReductionAfterRewardedInterstitialInPercent / 100.0 else 1.0

   override suspend fun debugParams(): Map<String, Any?> =
      mapOf(
         "HasAdsFreeForPeriod" to adFreeDurationActive,
         "HasReducedAds" to reducedAdsActive,
         "HasOpenPremiumCallback" to (config.openPremiumCallback != null),
         "ShouldShowOpenAds" to shouldShowOpenAds,
         "AdsMode" to mode,
         "AdsConfig" to config,
      )

   fun validateConfig() {
      require(!config.loadTimeout.isNegative()) { "loadTimeout has to be positive number" }
      require(!config.preloadDelay.isNegative()) { "preloadDelay has to be positive number" }
      require(config.numberOfInterstitialToShowRewardedInterstitial >= 0) { "numberOfInterstitialToShowRewardedInterstitial has to be positive number" }
      require(config.numberOfClicksToShowInterstitial >= 0) { "numberOfClicksToShowInterstitial has to be positive number" }
      require(!config.minTimeBetweenAd.isNegative()) { "minTimeBetweenAd to be positive number" }
      require(config.numberOfFreezesToShowOpenAd >= 0) { "numberOfFreezesToShowOpenAd has to be positive number" }
      require(config.adReductionAfterRewardedInterstitialInPercent >= 0) { "adReductionAfterRewardedInterstitialInPercent has to be positive number" }
      // toLong truncates toward zero, so 59 minutes gives 0 and fails, while 90 minutes gives 1
      // and passes.
      require(config.adFreeDuration.toLong(DurationUnit.HOURS) >= 1) { "adFreeDuration has to be at least 1 hour" }
      require(config.adReductionDuration.toLong(DurationUnit.HOURS) >= 1) { "adReductionDuration has to be at least 1 hour" }
      require(config.featureUnlockDuration.toLong(DurationUnit.HOURS) >= 1) { "featureUnlockDuration has to be at least 1 hour" }
      require(config.inlineBannerFrequency >= 1) { "inlineBannerFrequency has to be at least 1" }
   }
}
