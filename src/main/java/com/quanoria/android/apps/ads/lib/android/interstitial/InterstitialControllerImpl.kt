/*
 * Decides on each showAd call whether an interstitial may be shown, and may replace it with a
 * rewarded interstitial offered through a countdown dialog. A showOnNextClick preference skips
 * click counting. Otherwise a click counter must reach the target, scaled by the reduction factor.
 * Once the ad is allowed, a second counter decides whether the rewarded path takes over; if not,
 * adController shows the interstitial in the lifecycle scope. Refusals reach the callback at once,
 * and shown ads answer later through the controllers.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial

import admodel.AdFailed
import admodel.AdNotShown
import admodel.AdResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.ads.lib.android.base.AdManager
import com.quanoria.android.apps.ads.lib.android.data.AdFormat
import com.quanoria.android.apps.ads.lib.android.dialog.CountdownDialog
import com.quanoria.android.apps.ads.lib.android.helpers.AdClickCounter
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.ads.lib.android.interstitial.rewarded.RewardedInterstitialControllerImpl
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InterstitialControllerImpl(
    val rewardedController: RewardedInterstitialControllerImpl,
    val adController: AdManager
) {
    /**
     * The first counter gates the interstitial, and the second counts allowed interstitials toward
     * the rewarded threshold.
     */
    val interstitialKey = AdClickCounter("InterstitialKey")
    val rewardedInterstitialKey = AdClickCounter("RewardedInterstitialKey")

    fun showAd(
        screenType: String?,
        target: Int?,
        callback: (AdResult) -> Unit,
    ) {
        val interstitialKey = interstitialKey

        // A missing preference counts as false; when it is true, clicks are neither counted nor
        // checked.
        val shouldShow = AdvertHelper.preferences.snapshot()[AdvertHelper.showOnNextClickKey] ?: false
        val requirementMessage = if (shouldShow) {
            getPreloadedOrBlockingReason(adController)
        } else {
            interstitialKey.increment(screenType).let { counter ->
                val currentAdConfig = AdvertHelper.currentAdConfig
                val requiredClicks = target
                    ?: currentAdConfig.config.requiredClicks
                // Example: requiredClicks 5 and factor 0.5 give 2.5, which rounds to 3, so the
                // third counted click passes. A factor of 0 gives 0, which no non-negative counter
                // is below.
                val reducedClicks =
                    (requiredClicks * currentAdConfig.adReductionFactor).roundToInt()

                if (counter < reducedClicks) {
                    "Not enough clicks to show ad Counter=$counter, RequiredClicks=$reducedClicks"
                } else {
                    getPreloadedOrBlockingReason(adController)
                }
            }
        }

        if (requirementMessage == null) {
            // The preference is read again, so the counter resets only after a click-counted show.
            // The flag is then cleared so that the next call counts clicks again.
            if (AdvertHelper.preferences.snapshot().get<Boolean>(AdvertHelper.showOnNextClickKey) != true) {
                interstitialKey.reset(screenType)
            }
            AdvertHelper.setShowOnNextClick(false)

            val rewardedController = rewardedController
            val isAdFree = AdvertHelper.currentAdConfig.adFreeState.isActive(null)


            // Because of &&, the rewarded counter only increments when the user is not ad-free.
            if (!isAdFree && rewardedInterstitialKey.increment(screenType) >= AdvertHelper.currentAdConfig.config.rewardedInterstitialThreshold && rewardedController.checkBlockReason() == null) {
                rewardedInterstitialKey.reset(screenType)

                val activity = AdvertHelper.currentActivity ?: run {
                    callback.invoke(
                        AdFailed(
                            AdFormat.RewardedInterstitialAd,
                            Error("Activity is null"),
                        )
                    )
                    return
                }

                val reason = rewardedController.checkBlockReason()
                if (reason != null) {
                    callback.invoke(
                        AdNotShown(
                            AdFormat.RewardedInterstitialAd,
                            reason,
                        )
                    )
                    return
                }

                // completeWith runs while pendingCallback still holds any earlier caller, and only
                // then is this caller stored for the rewarded flow.
                rewardedController.completeWith(
                    AdFailed(
                        AdFormat.RewardedInterstitialAd,
                        Error("Other ad appeared"),
                    )
                )

                rewardedController.pendingCallback = callback

                val durationString =
                    AdvertHelper.currentAdConfig.config.rewardDuration.toString()
                val bundle = bundleOf("duration" to durationString)
                val fragmentManager = activity.supportFragmentManager
                // A dialog already attached under this tag is shown again instead of adding a
                // second one, and only a new dialog gets the duration argument.
                val existingDialog =
                    fragmentManager.findFragmentByTag("AdCountdownDialog") as CountdownDialog?

                existingDialog?.showWhenStarted(
                    fragmentManager,
                    activity,
                    "AdCountdownDialog"
                ) ?: CountdownDialog().apply {
                    arguments = bundle
                }.showWhenStarted(fragmentManager, activity, "AdCountdownDialog")

                return
            }

            rewardedController.baseController.checkBlock()
            val lifecycleManager = requireNotNull(LifecycleManagerImpl.instance)
            // showAd suspends, so it is launched in the lifecycle owner's scope and this method
            // returns before the ad result arrives.
            lifecycleManager.lifecycleOwner.lifecycleScope.launch {
                adController.showAd(callback)
            }
        } else {
            adController.checkBlock()
            callback.invoke(
                AdNotShown(
                    AdFormat.InterstitialAd,
                    requirementMessage,
                )
            )
        }
    }

    /**
     * Checks in order the global blocking reason, the config's limit reason, and then a missing
     * preloaded ad, which counts only when shouldShowOpenAds is set. Null means the ad may be
     * shown.
     */
    private fun getPreloadedOrBlockingReason(adController: AdManager): String? {
        return AdvertHelper.blockingReason ?: AdvertHelper.currentAdConfig.limitReason() ?: run {
            if (AdvertHelper.currentAdConfig.config.shouldShowOpenAds && !adController.isAdAvailable) {
                "No preloaded ad"
            } else {
                null
            }
        }
    }
}
