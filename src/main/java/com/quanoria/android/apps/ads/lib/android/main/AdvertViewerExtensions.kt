@file:JvmName("AdvertViewerExtensions")
@file:Keep

package com.quanoria.android.apps.ads.lib.android.main

import admodel.AdDismissedResult
import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the rewarded flow that hides ads and resumes with its result.
 */
@MainThread
public suspend fun AdvertCallbacks.hideAdsForDurationIfNeeded(withSuccessDialog: Boolean = true): Boolean =
   suspendCancellableCoroutine { cont ->
      val shouldShowAds = AdvertHelper.currentAdConfig.canShowAds()
      // True when ads are hidden now: they were already, or the rewarded ad ran to its reward.
      (this as AdvertViewerImpl).rewardedHelper
         .showRewardedAd(withSuccessDialog) { result: Any? ->
            cont.resume(!shouldShowAds || (result as? AdDismissedResult)?.isAdShown == true)
         }
   }

/**
 * Shows an interstitial ad if needed and resumes once it is done.
 */
@MainThread
public suspend fun AdvertCallbacks.showInterstitialAdIfNeeded(
   key: String? = null,
   numberOfCalls: Int? = null,
): Unit = suspendCancellableCoroutine { cont ->
   (this as AdvertViewerImpl).showInterstitial(key, numberOfCalls) { cont.resume(Unit) }
}

/**
 * Unlocks a feature if needed and resumes with the result.
 *
 * @param key which feature it is
 */
@MainThread
public suspend fun AdvertCallbacks.unlockFeatureIfNeeded(
   key: String? = null,
   withAskDialog: Boolean = true,
   withSuccessDialog: Boolean = true,
): Boolean = suspendCancellableCoroutine { cont ->
   (this as AdvertViewerImpl).unlockFeature(key, withAskDialog, withSuccessDialog) { cont.resume(it as Boolean) }
}
